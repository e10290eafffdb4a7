/*
 * Declares the operations the account settings screen asks of its presenter: profile and store
 * lookups, marketing consent, password option, logout and app exit.
 */
package app.settings2

 abstract interface AccountSettingPresenter {
public abstract fun checkRenderChangePassword(): Unit

public abstract fun getAppInfo(): Unit

public abstract fun getOwnerStoreList(): Unit

public abstract fun getProfile(): Unit

public abstract fun getStaffStoreList(): Unit

public abstract fun getUserMarketingAgree(): Unit

public abstract fun logoutSettings(): Unit

public abstract fun resetDataAndExitApp(): Unit

public abstract fun updateStaffAgree(isAgree: Int): Unit
}
