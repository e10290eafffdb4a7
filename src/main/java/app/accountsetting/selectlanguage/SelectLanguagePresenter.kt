/*
 * Presenter for the language screen. A change goes to the server first, and only a confirmed save
 * is applied on the device and followed by a restart, so a refused request leaves the device
 * language unchanged.
 */
package app.accountsetting.selectlanguage

import android.content.Context
import api.UserApi
import app.base.BaseActivity
import app.insurance.reason.LanguageManager
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

/**
 * Saves the chosen language on the server, then on the device, then restarts the app.
 */
class SelectLanguagePresenter(
    private val mContext: Context,
    private val mSelectLanguageView: SelectLanguageView
) : SelectLanguageListener {

    /**
     * Built on first use, so creating the presenter does no network setup.
     */
    private val mRetrofitUserApi: UserApi by lazy { ServiceProvider().getUserApi() }

    override fun changeLanguage(lang: String) {
        (mSelectLanguageView as? BaseActivity)?.showProgressBar()

        val endpoint = ApiEndpoint.CHANGE_LANGUAGE
        mRetrofitUserApi.changeLanguage(
            RequestSigner.buildHeaders(mContext, endpoint, null),
            UserApi.buildChangeLanguage(lang)
        ).enqueue(object : ApiCallback<BaseResponse>(mSelectLanguageView, mContext, endpoint.path) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // Needs both HTTP success and a body returnCode of 200; anything else, including a
                // null body, goes to ApiCallback's own handling.
                if (response.isSuccessful && response.body()?.returnCode == 200) {
                    (mSelectLanguageView as? BaseActivity)?.hideProgressBar()
                    LanguageManager.applyLanguage(mContext, lang)
                    mSelectLanguageView.reStart()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }
}
