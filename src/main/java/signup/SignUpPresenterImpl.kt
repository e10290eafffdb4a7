/*
 * Drives sign-up for a SignUpView over a lazily built Retrofit SignUpApi. initCountryInfo fetches
 * the global info only when CountryInfoStore is empty, stores it, then tells the view. signUp
 * shows a progress bar, builds the request body using the stored country code, and enqueues it
 * with a SignUpCallback. That callback hides the progress bar, passes failures to ApiCallback, and
 * on success saves the country code. It then either logs in through LoginNavigator when an
 * AppConfig was given, or opens CertificationForSignupActivity with the account details.
 */
package signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.SignUpApi
import app.auth.LoginNavigator
import app.base.BaseActivity
import app.config.AppConfig
import app.insurance.reason.AppPreferences
import app.insurance.reason.CountryInfoStore
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseSignUpData
import com.bradarex.albamowner.presentation.certificationforsignup.CertificationForSignupActivity
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class SignUpPresenterImpl(
    val mContext: Context,
    val mSignUpView: SignUpView
) : SignUpPresenter {

    /**
     * Built on first use by either request and then reused for every later call on this presenter.
     */
    private val retrofitSignUpApi: SignUpApi by lazy {
        createRetrofitSignUpApi()
    }

    private fun createRetrofitSignUpApi(): SignUpApi {
        return ServiceProvider().getSignUpApi()
    }

    /**
     * Carries the form values the success path needs, fixed at the moment the request was
     * enqueued.
     */
    private class SignUpCallback(
        endpoint: String,
        private val presenter: SignUpPresenterImpl,
        private val phoneOrEmail: String,
        private val countryCode: String,
        private val appConfig: AppConfig?,
        private val password: String,
        view: SignUpView,
        context: Context
    ) : ApiCallback<ResponseSignUpData>(view, context, endpoint) {

        override fun onResponse(
            call: Call<ResponseSignUpData>,
            response: Response<ResponseSignUpData>
        ) {
            (presenter.mSignUpView as? BaseActivity)?.hideProgressBar()

            // A null body makes returnCode null, which is not 200, so HTTP errors, empty bodies
            // and non-200 codes all go to the base handler.
            if (!response.isSuccessful || response.body()?.returnCode != 200) {
                super.onResponse(call, response)
                return
            }

            val api = SignUpApi
            // The normalized form goes into the Bundle as "account", while the raw input is used
            // below for classification.
            val normalizedAccount = api.normalizePhoneOrEmail(phoneOrEmail, countryCode)
            val account = normalizedAccount
            // The code is persisted only after success, and it is the same one signUp sent in the
            // request body.
            CountryInfoStore.saveCountryCode(presenter.mContext, countryCode)

            // Cannot fail here, because a null body was already sent to the base handler above.
            val signUpResponseData = checkNotNull(response.body())

            // A non-null appConfig means the request was sent with openAppConfig = 1. That path
            // logs straight in and skips the certification screen, with null email or baseUrl
            // passed as empty strings.
            if (appConfig != null) {
                val env = appConfig.environment.email ?: ""
                val baseUrl = appConfig.baseUrl ?: ""
                val inputTypeStr = api.describeInputType(env)
                LoginNavigator.login(
                    presenter.mSignUpView,
                    presenter.mContext,
                    env,
                    baseUrl,
                    "google",
                    "signup_google",
                    inputTypeStr,
                    appConfig
                )
                return
            }
            // Classifies the raw input, not normalizedAccount.
            val accountType = api.classifyInputType(phoneOrEmail)
            val bundle = Bundle().apply {
                putString("account", account)
                putInt("accountType", accountType)
                putString("userId", signUpResponseData.userId)
                putString("password", password)
            }
            // The certification screen receives the account, its type, the userId from the
            // response and the password.
            val intent = Intent(presenter.mContext, CertificationForSignupActivity::class.java).apply {
                putExtras(bundle)
            }
            (presenter.mSignUpView as BaseActivity).startActivity(intent)
        }
    }

    private class CountryInfoCallback(
        endpoint: String,
        private val presenter: SignUpPresenterImpl,
        view: SignUpView,
        context: Context
    ) : ApiCallback<ResponseGetGlobalInfoData>(view, context, endpoint) {

        override fun onResponse(
            call: Call<ResponseGetGlobalInfoData>,
            response: Response<ResponseGetGlobalInfoData>
        ) {
            // The same guard as in SignUpCallback, so a null body or a non-200 returnCode is
            // handled by ApiCallback.
            if (!response.isSuccessful || response.body()?.returnCode != 200) {
                super.onResponse(call, response)
                return
            }

            val data = checkNotNull(response.body())
            // Storing comes before notifying, so when the view reacts, hasCountryInfo is already
            // true and the stored list is current.
            CountryInfoStore.setCountryInfo(data.countryInfo)
            presenter.mSignUpView.initCountryInfo()
        }
    }

    override fun initCountryInfo() {
        // Fetches only when no country list is stored yet; the view is told after the response.
        if (!CountryInfoStore.hasCountryInfo()) {
            retrofitSignUpApi.globalInfo
                .enqueue(
                    CountryInfoCallback(
                        ApiEndpoint.GET_GLOBAL_INFO.path,
                        this,
                        mSignUpView,
                        mContext
                    )
                )
        } else {
            mSignUpView.initCountryInfo()
        }
    }

    override fun signUp(
        firstName: String, lastName: String, phoneOrEmail: String,
        password: String, optionA: Int, optionB: Int, optionC: Int, optionD: Int,
        appConfig: AppConfig?,
        inviteCode: String
    ) {
        // The progress bar is shown only when the view is a BaseActivity, which matches the safe
        // cast that hides it.
        if (mSignUpView is BaseActivity) {
            mSignUpView.showProgressBar()
        }

        // With no stored country info, the request and the later saveCountryCode both use "KR".
        val countryCode = CountryInfoStore.getCountryInfo()?.countryCode ?: "KR"

        val deviceId = AppPreferences.getDeviceId(mContext)
        // openAppConfig is 1 when appConfig is present and 0 otherwise. optionC and optionD are
        // sent as agreeOfferSend and agreePrivacyShared.
        val body = SignUpApi.buildSignUpBody(
            firstName = firstName,
            lastName = lastName,
            phoneOrEmail = phoneOrEmail,
            password = password,
            countryCode = countryCode,
            deviceId = deviceId,
            optionA = optionA,
            optionB = optionB,
            openAppConfig = if (appConfig != null) 1 else 0,
            agreeOfferSend = optionC,
            agreePrivacyShared = optionD,
            inviteCode = inviteCode
        )

        // The callback receives the same countryCode and appConfig used in the body, so the
        // success path matches what was sent.
        retrofitSignUpApi.signUp(body).enqueue(
            SignUpCallback(
                ApiEndpoint.SIGN.path,
                this,
                phoneOrEmail,
                countryCode,
                appConfig,
                password,
                mSignUpView,
                mContext
            )
        )
    }
}
