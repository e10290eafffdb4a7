/*
 * Drives the splash startup sequence as a chain of asynchronous steps, each ending in one
 * SplashView navigation call or dialog. setEnvironmentSettingForGlobal starts an FCM token fetch,
 * applies the stored language and country, then runs the version check. A passing version check
 * moves on to getAuthType, which either tries Google silent sign-in or goes straight to getToken.
 * With both stored tokens present, the store module list is fetched; an empty list for a Korean or
 * unset country leads to the profile check, and anything else opens the React Native screen.
 * Missing tokens or a failed sign-in fall back to checkFirstRun, which picks the permission or
 * intro screen.
 */
package splash

import android.content.Context
import android.text.TextUtils
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.insurance.reason.CountryInfoStore
import app.insurance.reason.LanguageManager
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import app.signin.GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVersionData
import api.UserInfoApi
import logging.Logger
import app.exception.NetworkException
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashPresenterImpl(private val mContext: Context, private val mSplashView: SplashView)
    : SplashPresenter
{

    // Retrofit API interface, created on first use
    private val mRetrofitSplashApi: UserInfoApi by lazy { createSplashApi() }
    // The lazy delegate builds the API through ServiceProvider on the first call only, so the
    // store list, profile and version requests all reuse that one instance.
    private fun getSplashApi(): UserInfoApi = mRetrofitSplashApi

    private fun createSplashApi(): UserInfoApi {
        return ServiceProvider().getUserInfoApi()
    }

    private fun trySilentSignIn() {
        // Without Play services, silent sign-in cannot run, so the stored Google login is dropped
        // and startup continues as if signed out.
        val isAvailable: Boolean = GoogleSignInHelper.checkPlayServices(mContext, null)
        if (!isAvailable) {
            resetAuth()
            return
        }
        val client: GoogleSignInClient = GoogleSignInHelper.getClient2(mContext)
        requestSilentSignIn(client)
    }

    // Clears the stored auth type and token, then routes through checkFirstRun instead of
    // requesting tokens, so the user lands on the permission or intro screen.
    private fun resetAuth() {
        Logger.debug("resetToken")
        AppPreferences.remove(mContext, "auth_type")
        AppPreferences.remove(mContext, "token")
        checkFirstRun()
    }

    // A failed fetch is only logged; the rest of startup never waits for or depends on this
    // result.
    private fun onFcmTokenFetched(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.error("setEnvironmentSettingForGlobal Fetching FCM registration token failed " + task.exception)
            return
        }

        val token: String? = task.result
        Logger.debug("setEnvironmentSettingForGlobal token : " + token)
        // TextUtils.isEmpty is true for null as well, so the non-null assertion below only runs on
        // a non-empty token.
        if (!TextUtils.isEmpty(token)) {
            AppPreferences.savePushToken(mContext, token!!)
        }
    }

    // Any non-null user info from the helper counts as success and continues to the stored-token
    // check; a null result clears auth.
    private fun handleSilentSignInTask(task: Task<GoogleSignInAccount>) {
        val userInfo = GoogleSignInHelper.handleSignInResult(task)
        var isSuccess = false
        if (userInfo != null) {
            isSuccess = true
        }
        if (isSuccess) {
            getToken()
        } else {
            resetAuth()
        }
    }

    // silentSignIn can return a task that is already complete. A task that has already succeeded
    // is handled at once, and any other task gets a listener. On a completed task, including one
    // that failed, that listener fires right away.
    private fun requestSilentSignIn(client: GoogleSignInClient) {
        val result: Task<GoogleSignInAccount> = client.silentSignIn()
        if (result.isSuccessful) {
            handleSilentSignInTask(result)
        } else {
            result.addOnCompleteListener { onSilentSignInComplete(it) }
        }
    }

    private fun onSilentSignInComplete(task: Task<GoogleSignInAccount>) {
        handleSilentSignInTask(task)
    }

    // Selects only between two screens: the permission screen on first start, otherwise the intro
    // screen.
    override public fun checkFirstRun() {
        val isFirstStart: Boolean = AppPreferences.isFirstStart(mContext)
        Logger.debug("checkFirstRun isFirstStart $isFirstStart")
        if (isFirstStart) {
            mSplashView.startPermissionActivity()
        } else {
            mSplashView.startIntroActivity()
        }
    }

    // 스토어 모듈 리스트 확인
    override fun checkStoreList() {
        val api: UserInfoApi = getSplashApi()
        val headers: HashMap<String, String> = RequestSigner.buildHeaders(mContext, ApiEndpoint.STORE_LIST, null)
        api.getStoreList(headers).enqueue(object : Callback<ResponseStoreListData> {
            override fun onResponse(call: Call<ResponseStoreListData>, response: Response<ResponseStoreListData>) {
                // 성공 케이스(returnCode 200)
                if (response.isSuccessful && (response.body()?.returnCode == 200)) {
                    // storeModuleList 값이 없고 국가 코드가 대한민국인 경우 프로필 확인
                    val storeModuleList = checkNotNull(response.body()).storeModuleList
                    // A missing country code counts as "KR", so an empty module list with no saved
                    // country still goes to the profile check.
                    val currentCountry =  AppPreferences.getCountryCode(mContext) ?: "KR"

                    if(storeModuleList.isEmpty() && currentCountry == "KR") {
                        getProfile()
                    } else {
                        mSplashView.startReactNativeFragment()
                    }
                } else {
                    // 실패 시에도 RN 화면 표시
                    mSplashView.startReactNativeFragment()
                }
            }

            // Transport failures take the same route as a non-200 response, so startup always
            // reaches some screen.
            override fun onFailure(call: Call<ResponseStoreListData>, t: Throwable) {
                // call.enqueue callback failure
                // RN 화면으로 진입
                mSplashView.startReactNativeFragment()
            }
        })
    }

    override fun getAuthType() {
        val authType: String? = AppPreferences.getAuthType(mContext)
        Logger.debug("getAuthType authType : " + authType)
        // Only the exact value "google" triggers silent sign-in; null or any other value goes
        // straight to the stored-token check.
        if (authType == "google") {
            trySilentSignIn()
        } else {
            getToken()
        }
    }

    override fun getProfile() {
        val endpointProfile = ApiEndpoint.GET_PROFILE
        val tag: String = endpointProfile.path
        val call: Call<ResponseGetProfileData> = getSplashApi().getProfile(RequestSigner.buildHeaders(mContext, endpointProfile, null))
        call.enqueue(ProfileCallback(tag, this, mSplashView, mContext))
    }

    // Holds the presenter so the callback can reach its view, and passes the view, context and
    // endpoint path as tag to ApiCallback.
    private class ProfileCallback(
        tag: String,
        private val presenter: SplashPresenterImpl,
        view: SplashView,
        ctx: Context
    ) : ApiCallback<ResponseGetProfileData>(view, ctx, tag) {

        public override fun onResponse(call: Call<ResponseGetProfileData>, response: Response<ResponseGetProfileData>) {
            // The progress bar is hidden only when the view is a BaseActivity; other view types
            // skip this step.
            if (presenter.mSplashView is BaseActivity) {
                (presenter.mSplashView as BaseActivity).hideProgressBar()
            }

            // 성공 케이스(returnCode 200)
            if (response.isSuccessful && (response.body()?.returnCode == 200)) {
                // email 존재, 휴대폰 번호 없으면 휴대폰 본인인증 화면 표시
                val profileVO: ResponseGetProfileData.ProfileVO? = checkNotNull(response.body()).profileVO
                val needsCertification: Boolean = profileVO != null && profileVO.phone.isNullOrEmpty()
                        && !profileVO.email.isNullOrEmpty()

                if (needsCertification) {
                    presenter.mSplashView.startCertificationForPhoneActivity()
                } else {
                    // 그 외에는 워크스루 페이지로 이동
                    presenter.mSplashView.startWalkThroughActivity()
                }

            } else {
                // 실패 시에도 워크스루 페이지 노출
                presenter.mSplashView.startWalkThroughActivity()
            }
        }

        public override fun onFailure(call: Call<ResponseGetProfileData>, t: Throwable) {
            // call.enqueue callback failure
            // 워크스루 페이지로 이동
            presenter.mSplashView.startWalkThroughActivity()
        }
    }

    override fun getToken() {
        val token: String? = AppPreferences.getAccessToken(mContext)
        val refreshToken: String? = AppPreferences.getRefreshToken(mContext)
        // Both the access and refresh tokens must be non-empty; if either is missing, the user is
        // sent through the first-run screens instead of the store list.
        if (token.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            Logger.debug("getToken no token")
            checkFirstRun()
        } else {
            Logger.debug("getToken token : [hidden]")
            // 스토어모듈리스트 api 호출 후 화면 이동
            checkStoreList()
        }
    }

    override fun getVersion() {
        val api: UserInfoApi = getSplashApi()
        api.getVersion().enqueue(object : Callback<ResponseVersionData> {
            override fun onResponse(call: Call<ResponseVersionData>, response: Response<ResponseVersionData>) {
                // 성공 케이스(returnCode 200)
                if (response.isSuccessful && (response.body()?.returnCode == 200)) {
                    val version: ResponseVersionData.Version? = checkNotNull(response.body()).version
                    val minAdrVer: String? = version?.requiredAdrVersion
                    val curAdrVer: String? = version?.latestAdrVersion
                    val updateUrl: String? = version?.updateAdrLink
                    // Versions are compared part by part as numbers. A non-empty link plus a
                    // required version above the built-in one forces the update.
                    if (!updateUrl.isNullOrEmpty() && !minAdrVer.isNullOrEmpty() && compareVersion(minAdrVer, "5.0.14020") > 0) {
                        mSplashView.showForceUpdateDialog(updateUrl)
                    } else if (!updateUrl.isNullOrEmpty() && !curAdrVer.isNullOrEmpty() && compareVersion(curAdrVer, "5.0.14020") > 0) {
                        mSplashView.showOptionalUpdateDialog(updateUrl)
                    } else {
                        getAuthType()
                    }
                } else {
                    // Each error dialog's callback calls getVersion again, so the request repeats
                    // every time the user confirms, until the check passes or an update dialog
                    // appears.
                    mSplashView.showDialog(null, mContext.getString(R.string.error_server)) { getVersion() }
                }
            }

            override fun onFailure(call: Call<ResponseVersionData>, t: Throwable) {
                // call.enqueue callback failure
                if (t is NetworkException) {
                    mSplashView.showDialog(null, mContext.getString(R.string.error_network)) { getVersion() }
                } else {
                    mSplashView.showDialog(null, mContext.getString(R.string.error_data)) { getVersion() }
                }
            }
        })
    }

    // Splits both strings on dots and compares part by part as integers, padding the shorter one
    // with zeros and reading non-numeric parts as 0. For example, "5.1" against "5.0.9" compares 5
    // with 5 and then 1 with 0, so it returns a positive value. "5.0" equals "5.0.0".
    private fun compareVersion(version: String, other: String): Int {
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = other.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    override fun setEnvironmentSettingForGlobal() {
        Logger.debug("setEnvironmentSettingForGlobal")
        // FCM 토큰 조회 후 저장
        val fcmTokenTask: Task<String> = FirebaseMessaging.getInstance().token
        // The listener runs asynchronously, so the language setup and the version check below go
        // ahead without waiting for the FCM token.
        fcmTokenTask.addOnCompleteListener { task -> onFcmTokenFetched(task) }

        val usedLanguage: String? = AppPreferences.getUsedLanguage(mContext)
        Logger.debug("setEnvironmentSettingForGlobal usedLanguage : " + usedLanguage)
        LanguageManager.applyLanguage(mContext, usedLanguage)

        // These three values are written again on every call, before the country is stored and the
        // version check starts.
        AppPreferences.setEnvironmentValue(mContext, "1")
        AppPreferences.setFlagValue(mContext, false)
        AppPreferences.setStringValue(mContext, "")
        val countryCode: String? = AppPreferences.getCountryCode(mContext)
        CountryInfoStore.saveCountry(mContext, countryCode)

        // 버전 체크
        getVersion()
    }

    // Clears the first-onboarding flag before moving on, so this step is recorded as done before
    // the intro screen opens.
    override fun setResultOnBoarding() {
        AppPreferences.setFirstOnBoarding(mContext, false)
        mSplashView.startIntroActivity()
    }

    override fun setResultPermissionNotice() {
        AppPreferences.setPermissionNoticeShown(mContext)
        // The logged value comes from isPermissionNoticeShown called with true as its second
        // argument.
        Logger.debug("setResultPermissionNotice isFirstOnBoarding " + AppPreferences.isPermissionNoticeShown(mContext, true))
        mSplashView.startOnBoardingActivity()
    }
}
