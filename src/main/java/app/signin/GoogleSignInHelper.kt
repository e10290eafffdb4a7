package app.signin

import android.app.Activity
import android.content.Context
import app.config.AppConfig
import app.insurance.reason.ClientIds
import logging.Logger.log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import io.sentry.Sentry

/**
 * Google Sign-In client 반환, 결과값 파싱, 서비스 체크 같은 로직을 담당하는 Helper.
 */
object GoogleSignInHelper {

    /** GoogleSignInOptions 생성 */
    private fun buildSignInOptions(): GoogleSignInOptions =
        GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(Scopes.EMAIL))
            .apply { requestIdToken(ClientIds.getWebClientId()) }
            .build()

    /**
     * Google Sign-In 클라이언트를 생성해서 반환.
     * - silentSignIn / signOut 에서 PlayServices 체크 이후 사용.
     */
    fun getClient2(context: Context): GoogleSignInClient {
        // A new client is built on every call, so options always pick up the current web client
        // id.
        val signInOptions = buildSignInOptions()
        return GoogleSignIn.getClient(context, signInOptions)
    }

    /**
     * Google Sign-In task 결과를 받아 UserInfo로 변환.
     * 실패하면 null 을 반환.
     */
    fun handleSignInResult(result: Task<GoogleSignInAccount>): AppConfig? {
        return try {
            // getResult rethrows a failed task as ApiException, caught below; any other exception
            // type propagates to the caller.
            val account = result.getResult(ApiException::class.java)!!
            val userInfo = createUserInfo(account)
            log("handleSignInTaskResult success")
            userInfo
        } catch (e: ApiException) {
            // Failures are logged and reported to Sentry, then collapse to null, so callers cannot
            // tell the failure code apart.
            val code = e.statusCode
            val errorDescription = CommonStatusCodes.getStatusCodeString(code)
            log("handleSignInTaskResult code: $code errorDescription: $errorDescription")
            Sentry.captureException(e)
            null
        }
    }

    /**
     * GooglePlayServices 상태 체크(헬퍼 안에서 처리)
     * - SUCCESS: 그대로 진행
     * - 다른 코드: resolution 있으면 다이얼로그 표시 후 false 반환
     *
     * @return true 이면 현재 PlayService 사용 가능, false 이면 에러/사용 불가
     */
    fun checkPlayServices(context: Context, activity: Activity?): Boolean {
        val appResult = GoogleApiAvailability.getInstance()
        val errorCode = appResult.isGooglePlayServicesAvailable(context)

        if (errorCode == ConnectionResult.SUCCESS) {
            return true
        }

        // 실패 시 Activity가 있을 때만 resolution 다이얼로그 표시
        if (activity != null && !activity.isFinishing && appResult.isUserResolvableError(errorCode)) {
            // 2404 is the request code the resolution dialog reports back to the activity.
            val dialog = appResult.getErrorDialog(activity, errorCode, 2404)
            dialog?.show()
        }

        // Returns false even after showing a resolvable dialog; the caller must retry once the
        // user resolves it.
        return false
    }

    /**
     * 로그인한 계정 정보를 UserInfo 에 채워서 반환.
     */
    private fun createUserInfo(account: GoogleSignInAccount): AppConfig {
        // Only scopes whose string starts with "http" are kept, so short scope names are dropped.
        val hostList = mutableListOf<String>()

        // Fields are written into the shared UserInfo object, so every call overwrites the
        // previous account's values.
        val photoUrl = account.photoUrl
        AppConfig.environment.displayName = account.displayName
        AppConfig.environment.id = account.id
        AppConfig.environment.familyName = account.familyName
        AppConfig.environment.givenName = account.givenName
        AppConfig.environment.email = account.email
        AppConfig.environment.photoUrl = photoUrl?.toString()

        AppConfig.baseUrl = account.idToken
        AppConfig.apiUrl = account.serverAuthCode

        account.grantedScopes.forEach { scope: Scope ->
            val scopeStr = scope.toString()
            if (scopeStr.startsWith("http")) {
                hostList.add(scopeStr)
            }
        }

        AppConfig.hostList = hostList.toTypedArray()

        // Returns the same shared UserInfo instance, not a fresh copy.
        return AppConfig
    }
}
