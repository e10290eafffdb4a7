/*
 * Ends the user's session. logout asks for a messaging token without waiting for it, signs out of
 * Google when that is the stored sign-in type, and removes three stored auth keys. It then opens
 * MainActivity and finishes the calling activity. clearSession does the same sign-out and key
 * removal without navigating, and it also removes three OneSignal triggers.
 */
package session

import android.content.Context
import android.content.Intent
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.signin.SignInSyncHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.bradarex.albamowner.MainActivity

object LogoutManager {
    /**
     * The result is read only when the token task succeeded; the value itself is dropped.
     */
    private fun completeTask(task: Task<String>) {
        if (task.isSuccessful) {
            task.result
        }
    }

    /**
     * The token listener runs when the request completes, which may be after the keys below are
     * removed. context must be a BaseActivity: the cast comes after startActivity, so any other
     * context starts MainActivity and then throws ClassCastException.
     */
    fun logout(context: Context) {
        val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.getToken()
            .addOnCompleteListener { task: Task<String> -> this.completeTask(task) }
        val signInType = AppPreferences.getSignInType(context)
        // Any other sign-in type, including null, skips the Google sign-out and goes straight to
        // removing the keys.
        if (signInType == "google") {
            SignInSyncHelper.silentSignIn(context)
            SignInSyncHelper.signOut(context)
        }
        AppPreferences.remove(context, "auth_type")
        AppPreferences.remove(context, "token")
        AppPreferences.remove(context, "samsungFireToken")
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
        (context as BaseActivity).finish()
    }

    fun clearSession(context: Context) {
        val signInType = AppPreferences.getSignInType(context)
        if (signInType == "google") {
            SignInSyncHelper.silentSignIn(context)
            SignInSyncHelper.signOut(context)
        }
        AppPreferences.remove(context, "auth_type")
        AppPreferences.remove(context, "token")
        AppPreferences.remove(context, "samsungFireToken")

        // Each trigger is removed only when OneSignal reports a value for it, so triggers that are
        // not set are left untouched.
        if (OneSignal.getTriggerValueForKey("ActiveUser") != null) {
            OneSignal.removeTriggerForKey("ActiveUser")
        }
        if (OneSignal.getTriggerValueForKey("ActiveUserWithHRWorkplace") != null) {
            OneSignal.removeTriggerForKey("ActiveUserWithHRWorkplace")
        }
        if (OneSignal.getTriggerValueForKey("ActiveUserWithPayrollWorkplace") != null) {
            OneSignal.removeTriggerForKey("ActiveUserWithPayrollWorkplace")
        }
    }
}
