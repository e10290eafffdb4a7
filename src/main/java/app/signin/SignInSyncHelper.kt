/*
 * Runs silent Google sign-in and sign-out only after the Play Services check passes, then logs
 * each task's outcome. Both entry points build a fresh client through GoogleSignInHelper and send
 * completion to one shared logger. Failures are reported to Sentry and logged with a status code
 * and its description.
 */
package app.signin

import android.content.Context
import app.base.BaseActivity
import logging.Logger.log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import io.sentry.Sentry

object SignInSyncHelper {

    /**
     * Sentry is called only when the task carries an exception.
     */
    private fun getErrorCode(task: Task<*>): Int =
        task.exception?.let {
            Sentry.captureException(it)
            // An ApiException gives its own status code; any other exception, or no exception at
            // all, falls back to code 8.
            if (it is ApiException) it.statusCode else 8
        } ?: 8

    /**
     * 공통 결과 처리(성공/실패 로그 + 에러 로깅)
     */
    private fun logSignInResult(task: Task<*>) {
        if (task.isSuccessful) {
            log("handleSignInTaskResult success")
        } else {
            val resultCode = getErrorCode(task)
            val errorDescription = CommonStatusCodes.getStatusCodeString(resultCode)
            log("handleSignInTaskResult code: $resultCode errorDescription: $errorDescription")
        }
    }

    /**
     * 서비스 silentSignIn
     */
    fun silentSignIn(context: Context) {
        // The context must be a BaseActivity, or the cast throws. When Play Services is
        // unavailable, no request is made and nothing is logged.
        if (GoogleSignInHelper.checkPlayServices(context, context as BaseActivity)) {
            context.let {
                GoogleSignInHelper.getClient2(it)
                    .silentSignIn()
                    .addOnCompleteListener(::onSilentSignInComplete)
            }
        }
    }

    /**
     * 구글 로그인 로그아웃 API
     */
    fun signOut(context: Context) {
        if (GoogleSignInHelper.checkPlayServices(context, context as BaseActivity)) {
            context.let {
                GoogleSignInHelper.getClient2(it)
                    .signOut()
                    .addOnCompleteListener(::onSignOutComplete)
            }
        }
    }

    /**
     * Only logs the outcome; the returned account is not used here.
     */
    private fun onSilentSignInComplete(task: Task<GoogleSignInAccount>) {
        logSignInResult(task)
    }

    private fun onSignOutComplete(task: Task<Void>) {
        logSignInResult(task)
    }
}
