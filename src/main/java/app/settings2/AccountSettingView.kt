/*
 * Contract the account settings screen implements for its presenter. It holds that presenter and
 * receives profile data, popups chosen by role or app version, marketing consent state and toasts,
 * and requests to restart or to show the password option.
 */
package app.settings2

import app.base.BaseView
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import access.PopupType

 abstract interface AccountSettingView: BaseView<AccountSettingPresenter> {
public abstract override var mPresenter: AccountSettingPresenter

public abstract fun reStart(): Unit

public abstract fun renderChangePassword(): Unit

public abstract fun setProfile(profile: ResponseGetProfileData.ProfileVO?): Unit

public abstract override fun showDialog(
  title: String?,
  message: String,
  callback: (() -> Unit)?
): Unit

public abstract fun showPopupByRoleId(popupType: PopupType): Unit

public abstract fun showPopupByVersion(
  latestVersion: String,
  minimumDaysToShow: Int,
  test: Boolean
): Unit

public abstract fun showToastChangeMarketingAgree(message: String): Unit

/**
 * Gets the raw is_agree value from the server entity; the presenter treats only 1 as agreed.
 */
public abstract fun showUserMarketingAgree(isAgree: Int): Unit
}
