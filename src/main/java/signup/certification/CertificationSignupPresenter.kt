/*
 * Handles the two steps of sign-up verification for a CertificationSignupView: requesting a code
 * and checking the code the user entered. Both methods treat type 1 as a phone number and any
 * other type as an email, build a body through SignUpVerificationApi, and enqueue the call with an
 * ApiCallback keyed by the endpoint path. A return code of 200 starts a 180 countdown after a code
 * request, or logs the user in after verification. Other responses go to the base callback, and
 * code 1302 is also flagged to the view as a wrong number.
 */
package signup.certification

import android.content.Context
import android.util.Patterns
import api.SignUpVerificationApi
import app.auth.LoginNavigator
import app.base.BaseActivity
import app.insurance.reason.CountryInfoStore
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import net.sydalor.BaseResponse
import network.ServiceProvider
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import logging.Logger

class CertificationSignupPresenter(
        private val mContext: Context,
        private val mCertificationForSignupView: CertificationSignupView
) : CertificationCallback {

    /**
     * The service is not created until the first request is sent.
     */
    private val mRetrofitCertificationForSignupApi : SignUpVerificationApi by lazy {
        ServiceProvider().getSignUpVerificationApi()
    }

    override fun verification(account: String, userId: String, type: Int) {
        if( mCertificationForSignupView is BaseActivity ) {
            mCertificationForSignupView.showProgressBar()
        }

        var email = ""
        var phone = ""

        // Type 1 sends the account as the phone number with an empty email. Every other value,
        // including 0, sends it as the email.
        if(type == 1) {
            email = ""
            phone = account
        }
        else {
            email = account
            phone = ""
        }

        Logger.debug("userId: " + userId)

        val jsonObjectString : RequestBody = SignUpVerificationApi.buildSignUpCodeBody(userId, type, email, phone)
        // The endpoint path is handed to ApiCallback as its key.
        val authKey = ApiEndpoint.SIGN_UP_CODE_REQUEST.path
        var mPayApiCall: Call<BaseResponse> = mRetrofitCertificationForSignupApi.requestSignUpCode(jsonObjectString)
        mPayApiCall.enqueue(object : ApiCallback<BaseResponse>(mCertificationForSignupView,
                mContext ,authKey) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // The progress bar is hidden on any response, before the outcome is checked.
                if( mCertificationForSignupView is BaseActivity ) {
                    mCertificationForSignupView.hideProgressBar()
                }
                if(response.isSuccessful && response.body() != null) {
                    // A successful HTTP status is not enough on its own. The body's returnCode
                    // must also be 200, or the base callback's handling runs instead.
                    if(response.body()?.returnCode == 200) {
                        Logger.debug("inside responsejson")
                        Logger.debug("response object: " + response)

                        // Returning here keeps a successful request out of super.onResponse.
                        mCertificationForSignupView.renderCountDown(180)
                        return
                    }
                }
                super.onResponse(call, response)
            }
        })

    }

    override fun verifyCodeExt(account: String, userId: String, password: String, type: Int ,verifyCode: String) {
        if( mCertificationForSignupView is BaseActivity ) {
            mCertificationForSignupView.showProgressBar()
        }

        var email = ""
        var phone = ""
        // verifyType records which channel was verified and is passed on to LoginNavigator.login.
        var verifyType = ""

        if(type == 1) {
            verifyType = "phone"
            email = ""
            phone = account
        }
        else {
            verifyType = "email"
            email = account
            phone = ""
        }

        val jsonObjectString : RequestBody = SignUpVerificationApi.buildSignUpVerifyCodeBody(userId, type, email, phone, verifyCode)
        val authKey = ApiEndpoint.SIGN_UP_VERIFY_CODE.path
        var mPayApiCall: Call<BaseResponse> = mRetrofitCertificationForSignupApi.verifySignUpCode(jsonObjectString)
        mPayApiCall.enqueue(object : ApiCallback<BaseResponse>(mCertificationForSignupView, mContext,
                authKey) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if( mCertificationForSignupView is BaseActivity ) {
                    mCertificationForSignupView.hideProgressBar()
                }
                if(response.isSuccessful && response.body() != null) {
                    if(response.body()?.returnCode == 200) {

                        var inputId = account;

                        // Only an account that Patterns.PHONE accepts is rewritten. Email accounts
                        // are used exactly as typed.
                        if(Patterns.PHONE.matcher(inputId).matches()){
                            val countryInfo = CountryInfoStore.getCountryInfo()
                            // With no stored country info the prefix falls back to "+82"; only a
                            // leading prefix is swapped, e.g. "821012345678" becomes "01012345678".
                            val phonePrefix: String = (countryInfo?.countryPhoneCode ?: "+82").removePrefix("+")
                            // The optional leading plus in the pattern is stripped too, so
                            // "+821012345678" also becomes "01012345678".
                            inputId = inputId.replaceFirst(Regex("^\\+?" + Regex.escape(phonePrefix)), "0")
                        }

                        // Logs in with the normalized id and the password given to verifyCodeExt.
                        // The two fixed strings and verifyType are passed along unchanged.
                        LoginNavigator.login(
                                mCertificationForSignupView,
                                mContext,
                                inputId,
                                password,
                                "tellavex",
                                "signup_info",
                                verifyType,
                                null
                        )
                        return
                    }
                }
                if(response.body() != null){
                    // Code 1302 tells the view the number was wrong, and the base callback still
                    // handles the same response afterward.
                    if(response.body()?.returnCode == 1302) {
                        mCertificationForSignupView.noticeForWrongCertNum();
                    }
                }
                super.onResponse(call, response)
            }
        })
    }
}
