/*
 * Clears the signed-in state on logout and restarts the view after a fixed delay. logout starts
 * Firebase token deletion without waiting for it. It signs out through SignInSyncHelper when the
 * stored auth type is google, then removes three stored preference keys. Finally it posts
 * restartView on the main looper.
 */
package app.logout

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.insurance.reason.AppPreferences
import app.signin.SignInSyncHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Task

/** Logout presenter **/
class LogoutPresenter(private val mContext: Context,
                      private val mValdeNorLogoView: ValdeNorLogoView) : LogoutListener {
    /**
     * Delay in milliseconds before reStart runs, so 3000 is three seconds. It counts from the
     * posting and does not wait for the token deletion to finish.
     */
    private val REFRESH_TIME = 3000L

    private fun finishTask(task: Task<Void>) {
        if (task.isSuccessful) task.result
    }
    private fun restartView(logoutPresenter: LogoutPresenter) {
        logoutPresenter.mValdeNorLogoView.reStart()
    }

    override fun logout() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            finishTask(task)
        }
        val authType = AppPreferences.getAuthType(mContext)
        // A stored auth type of exactly "google" triggers the silent sign-in and then the
        // sign-out. Null or any other value skips both.
        if (authType == "google") {
            SignInSyncHelper.silentSignIn(context = mContext)
            SignInSyncHelper.signOut(context = mContext)
        }
        AppPreferences.remove(mContext, "auth_type")
        AppPreferences.remove(mContext, "token")
        AppPreferences.remove(mContext, "samsungFireToken")
        (Handler(Looper.getMainLooper()).postDelayed( { restartView(this) }, REFRESH_TIME))
    }

}
