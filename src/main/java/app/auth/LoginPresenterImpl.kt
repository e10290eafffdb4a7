/*
 * Login presenter: it validates the form, loads the country list once and hands the login itself
 * to LoginNavigator. The country list is cached in CountryInfoStore, so the network is asked only
 * when nothing is stored.
 */
package app.auth

import android.content.Context
import android.util.Patterns
import api.UserApi2
import app.base.BaseActivity
import app.config.AppConfig
import app.insurance.reason.CountryInfoStore
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetGlobalInfoData
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class LoginPresenterImpl(
    private val mContext: Context,
    private val mLoginView: LoginView
) : LoginPresenter {

    private val mRetrofitUserApi: UserApi2 by lazy { ServiceProvider().getUserApi2() }

    override fun initCountryInfo() {
        // A stored list answers at once, with no request.
        if (CountryInfoStore.hasCountryInfo()) {
            mLoginView.initCountryInfo()
            return
        }
        mRetrofitUserApi.getGlobalInfo().enqueue(
            object : ApiCallback<ResponseGetGlobalInfoData>(mLoginView, mContext, ApiEndpoint.GET_GLOBAL_INFO.path) {
                override fun onResponse(
                    call: Call<ResponseGetGlobalInfoData>,
                    response: Response<ResponseGetGlobalInfoData>
                ) {
                    // A null body also fails here, since null != 200, so checkNotNull below always
                    // receives a body.
                    if (!response.isSuccessful || response.body()?.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    // Stored before the view is told, so the picker reads the new list.
                    CountryInfoStore.setCountryInfo(checkNotNull(response.body()).countryInfo)
                    mLoginView.initCountryInfo()
                }
            })
    }

    /**
     * The id must be an email address or a phone number and the password must not be empty.
     */
    override fun isValidForms(account: String?, password: String) {
        val isValidAccount = !account.isNullOrEmpty() &&
                (Patterns.EMAIL_ADDRESS.matcher(account).matches() || Patterns.PHONE.matcher(account).matches())
        // An empty password makes the form invalid even when the id is valid.
        mLoginView.isValidForms(isValidAccount && password.isNotEmpty())
    }

    override fun login(
        account: String,
        password: String,
        authType: String,
        mixpanelName: String,
        signupType: String?,
        appConfig: AppConfig?
    ) {
        // The progress bar appears only for an activity view, and nothing in this method hides it.
        if (mLoginView is BaseActivity) {
            mLoginView.showProgressBar()
        }
        LoginNavigator.login(mLoginView, mContext, account, password, authType, mixpanelName, signupType, appConfig)
    }
}
