/*
 * Runs the steps after a user enters credentials as a chain of Retrofit calls. login asks for a
 * token, and LoginCallback saves the token fields and calls loadProfile. ProfileFetchCallback
 * applies the profile's language and country, logs an event and calls loadStoreList, then
 * StoreListCallback picks the next screen. Each request is sent only from the previous step's
 * successful callback, so the order is always token, profile, store list. When the view is a
 * BaseActivity, the progress bar is hidden on each response and shown again before the next
 * request.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.StoreListApi
import api.UserApi2
import app.base.BaseActivity
import app.base.BaseView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseTokenData
import com.bradarex.albamowner.presentation.profileupdate.ProfileUpdateActivity
import com.bradarex.albamowner.presentation.signup.SignUpActivity
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import app.config.AppConfig
import logging.Logger
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import org.json.JSONObject
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.insurance.reason.AppPreferences
import app.insurance.reason.CountryInfoStore
import app.insurance.reason.LanguageManager
import signup.SignUpView

// 로그인 후 처리: 토큰 저장, 프로필 조회, 매장 목록 조회 후 화면 이동.
object LoginNavigator {

    /**
     * Returns the one UserApi2 instance shared by login and loadProfile. It is built on first use,
     * not when the object is loaded.
     */
    private fun getUserApi() : UserApi2{
        return lazyAuthService
    }

    private fun getStoreService() : StoreListApi{
        return lazyStoreService
    }

    /**
     * Kotlin's default lazy mode is synchronized, so createAuthService runs at most once even if
     * two threads reach it together.
     */
    private val lazyAuthService by lazy {
        createAuthService()
    }

    private val lazyStoreService by lazy {
        createStoreService()
    }

    private fun createAuthService(): UserApi2 {
        return ServiceProvider().getUserApi2()
    }

    private fun createStoreService(): StoreListApi{
        return ServiceProvider().getStoreListApi()
    }

    /**
     * Builds signed headers for GET_PROFILE with no body. The endpoint path, mixpanelName and
     * signupType go to the callback so it can log and continue the chain.
     */
    private fun loadProfile(
            baseView: BaseView<*>, context: Context, userId: String, mixpanelName: String, signupType: String?) {
        val endPoint = ApiEndpoint.GET_PROFILE.path
        val call: Call<ResponseGetProfileData> = getUserApi().getProfile(RequestSigner.buildHeaders(context, ApiEndpoint.GET_PROFILE, null))
        call.enqueue(ProfileFetchCallback(baseView,context,endPoint,mixpanelName,signupType))
    }
    class ProfileFetchCallback(
            private val baseView: BaseView<*>,
            private val context: Context,
            endPoint: String, private val mixpanelName: String, private val signupType: String?) : ApiCallback<ResponseGetProfileData>(baseView, context, endPoint) {
        /**
         * Hiding the bar before checking the result means it is also gone on the error path, which
         * stops here.
         */
        override fun onResponse(call: Call<ResponseGetProfileData>, response: Response<ResponseGetProfileData>) {
            if(baseView is BaseActivity){
                    baseView.hideProgressBar()
            }
            val responseData = response.body()
            // A non-2xx status, an empty body or a returnCode other than 200 goes to ApiCallback's
            // own handling, and the return ends the chain, so no store list is requested.
            if (!response.isSuccessful || responseData == null || responseData.returnCode != 200) {
                super.onResponse(call, response)
                return
            }
            // Stays false when profileVO is null, so such a user is never sent to the profile
            // update screen.
            var phoneAuthNeeded: Boolean = false
            val profileVO = responseData.profileVO
            if (profileVO != null) {
                val userLanguage = profileVO.usedLanguage ?: "ko"
                val countryCode = profileVO.countryCode ?: "KR"

                LanguageManager.applyLanguage(context, userLanguage)
                CountryInfoStore.saveCountryCode(context, countryCode)

                phoneAuthNeeded = profileVO.phone.isNullOrEmpty() && !profileVO.email.isNullOrEmpty()
            }
            // The "signup_" prefix picks the sign-up completion event. For example, mixpanelName
            // "signup_email" with signupType "google" logs "mixpanelName signup_email_complete"
            // with signup_type "google".
            if (mixpanelName.startsWith("signup_")) {
                val facebookParam = Bundle()
                facebookParam.putString("fb_registration_method", "${mixpanelName}_$signupType")
                val mixpanelParam = JSONObject()
                mixpanelParam.put("signup_type", signupType)
                Logger.log("mixpanelName ${mixpanelName}_complete", mixpanelParam)
            } else {
                // Every other mixpanelName logs the same fixed login success event.
                val mixpanelParam = JSONObject()
                mixpanelParam.put("result", "success")

                Logger.log("mixpanelName login_login, ", mixpanelParam)
            }
            loadStoreList(baseView, context, phoneAuthNeeded)

        }
    }

    /**
     * The progress bar is shown again because ProfileFetchCallback hid it on arrival. Each goX
     * helper hides it before leaving.
     */
    private fun loadStoreList(baseView: BaseView<*>, context: Context, phoneAuthNeeded: Boolean) {
        if(baseView is BaseActivity){
           baseView.showProgressBar()
        }
        getStoreService().getOwnerStoreList(RequestSigner.buildHeaders(context, ApiEndpoint.STORE_LIST, null)).enqueue(StoreListCallback(context,phoneAuthNeeded,baseView))
    }
    /**
     * Chooses the screen after login. Every outcome, including errors and network failure, starts
     * some activity.
     */
    class StoreListCallback(private val context: Context, private val phoneAuthNeeded: Boolean, private val baseView: BaseView<*>) : Callback<ResponseStoreListData> {
        override fun onResponse(call: Call<ResponseStoreListData>, response: Response<ResponseStoreListData>) {
            val responseData = response.body()
            if (response.isSuccessful && responseData != null && responseData.returnCode == 200) {
                val storeList = responseData.storeModuleList
                // If no country code is stored, the value defaults to "KR".
                val collectionCountry: String = AppPreferences.getCountryCode(context) ?: "KR"
                val isForeignCountryType = collectionCountry == "KR"

                // Only an empty store list combined with country "KR" leads away from the store
                // list. Then phoneAuthNeeded picks profile update over walkthrough. For example,
                // country "US" with an empty list still goes to the store list.
                if (storeList.isEmpty() && isForeignCountryType) {
                    if (phoneAuthNeeded) goProfileUpdate(baseView,context)
                    else goWalkThrough(baseView,context)
                } else {
                    goStoreList(baseView,context)
                }
            } else {
                // A failed or non-200 store list response is treated like onFailure and falls back
                // to the store list screen.
                goStoreList(baseView,context)
            }
        }

        override fun onFailure(call: Call<ResponseStoreListData>, t: Throwable) {
            goStoreList(baseView,context)
        }
    }


    /**
     * The same pattern holds in all three navigation helpers. baseView must be a BaseActivity for
     * the cast to succeed. finishAffinity finishes it and the activities below it in the task with
     * the same affinity, so back does not return to login.
     */
    private fun goProfileUpdate(baseView: BaseView<*>, context: Context) {
        if(baseView is BaseActivity){
            baseView.hideProgressBar()
        }
        Logger.log("go profileUpdate")
        context.startActivity(Intent(context, ProfileUpdateActivity::class.java))
        (baseView as BaseActivity).finishAffinity()
    }

    private fun goStoreList(baseView: BaseView<*>, context: Context) {
        Logger.log("go storeList 기존유저")
        if(baseView is BaseActivity){
            baseView.hideProgressBar()
        }
        val intent = Intent(context, ReactNativeFragmentActivity::class.java)
        // CLEAR_TOP makes an existing ReactNativeFragmentActivity in the task come to the front,
        // and the activities above it are removed.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        (baseView as BaseActivity).finishAffinity()
    }

    private fun goWalkThrough(baseView: BaseView<*>, context: Context) {
        if(baseView is BaseActivity){
            baseView.hideProgressBar()
        }
        Logger.log("go walkThrough")
        context.startActivity(Intent(context, WalkThroughActivity::class.java))
        (baseView as BaseActivity).finishAffinity()
    }

    /**
     * Entry point of the chain. account, password and appConfig are carried into LoginCallback so
     * the Google sign-up branch can pass them on.
     */
    fun login(baseView: BaseView<*>, context: Context, account: String, password: String, authType: String, mixpanelName: String, signupType: String?,appConfig: AppConfig?) {
        val endPoint = ApiEndpoint.TOKEN.path
        getUserApi().requestToken(UserApi2.buildTokenBody(account, password, authType)).enqueue(LoginCallback(baseView,context,endPoint,mixpanelName, signupType, authType,appConfig,account,password))
    }

    class LoginCallback(private val baseView: BaseView<*>, private val context: Context, endPoint: String, private val mixpanelName: String, private val signupType: String?, private val authType: String, private val appConfig: AppConfig?, private val account: String, private val password: String) : ApiCallback<ResponseTokenData>(baseView, context, endPoint) {
        override fun onResponse(call: Call<ResponseTokenData>, response: Response<ResponseTokenData>) {
            if(baseView is BaseActivity) {
                    baseView.hideProgressBar()
            }
            val responseData = response.body()
            if (response.isSuccessful && responseData != null && responseData.returnCode == 200) {
                // If the body has no token, userId stays "0", nothing is saved and loadProfile
                // still runs.
                var userId = "0"
                val token = responseData.token
                if (token != null) {
                    // Missing token fields are stored as empty strings rather than skipped, so the
                    // stored values from any earlier session are overwritten.
                    val secret = token.secret ?: ""
                    val authToken = token.token ?: ""
                    userId = token.userId.toString()
                    val refreshToken = token.refreshToken ?: ""
                    val expiredAt = token.expiredAt ?: ""
                    AppPreferences.saveAuthType(context, authType)
                    AppPreferences.saveSecret(context, secret)
                    AppPreferences.saveToken(context, authToken)
                    AppPreferences.saveUserId(context, userId)
                    AppPreferences.saveRefreshToken(context, refreshToken)
                    AppPreferences.saveExpiredAt(context, expiredAt)
                }
                if(baseView is BaseActivity) {
                    baseView.showProgressBar()
                }
                loadProfile(baseView,context,userId,mixpanelName,signupType)
            } else {
                // The error source is chosen in order: the parsed body, then the parsed errorBody,
                // and otherwise a made-up response with code 400 and the R.string.error_data
                // message.
                val error: BaseResponse = if (responseData != null) {
                    responseData
                } else if (response.errorBody() != null) {
                    ServiceProvider().parseErrorBody(response.errorBody()!!)
                } else {
                    BaseResponse().also { it.returnCode = (400); it.returnMessage = (context.getString(R.string.error_data)) }
                }
                val returnCode: Int? = error.returnCode

                // 구글 계정으로 로그인 시도 - 계정이 없는 경우
                if (response.code() == 403 && returnCode == 1315 && authType == "google" && appConfig != null) {
                    // Forwards the credentials, the names from appConfig.environment and appConfig
                    // itself to SignUpActivity. Unlike the success path, the current activity is
                    // not finished.
                    val dataBundle = Bundle().apply {
                        putString("account", account)
                        putString("password", password)
                        putString("authType", authType)
                        putString("lastName", appConfig.environment.familyName ?: "")
                        putString("firstName", appConfig.environment.givenName ?: "")
                        putParcelable("googleUser", appConfig)
                    }
                    val intent = Intent(context, SignUpActivity::class.java).apply { putExtras(dataBundle) }
                    (baseView as BaseActivity).startActivity(intent)
                } else {
                    // Any other failure logs the raw errorBody and shows returnMessage, or "Empty
                    // Message" if it is missing. Only a LoginView or SignUpView gets a visible
                    // error; other views get none.
                    Logger.log("mixpanelName ${mixpanelName}_login, { result: 'fail' } " + response.errorBody())
                    val accountMessage = error.returnMessage ?: "Empty Message"
                    if (baseView is LoginView) {
                        baseView.loginError(accountMessage)
                    } else if (baseView is SignUpView) {
                        baseView.showDialog(null, accountMessage)
                    }
                }
            }
        }
    }
}
