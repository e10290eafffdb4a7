/*
 * Sends the member-leave request. valdeNor shows the progress bar when the view is an activity,
 * signs headers for the MEMBER_LEAVE endpoint and enqueues the call. A ValdeNorResponseHandler
 * holding this presenter, the view and the endpoint path receives the reply. The UserApi is
 * created on first use and then reused.
 */
package valdenor

import android.content.Context
import app.base.BaseActivity
import app.network.data.ApiEndpoint
import api.UserApi
import network.RequestSigner
import network.ServiceProvider
import logging.Logger

class ValdeNorPresenter(val mContext: Context, private val mValdeNorView: ValdeNorView) : ValdeNorCallback {

    private val mRetrofitAccountSettingApi by lazy {
        createAccountSettingApi()
    }

    private fun getAccountSettingApi(): UserApi {
        return mRetrofitAccountSettingApi
    }

    private fun createAccountSettingApi(): UserApi {
        return ServiceProvider().getUserApi()
    }

    override fun valdeNor() {
        Logger.d("valdeNor")

        if (mValdeNorView is BaseActivity) mValdeNorView.showProgressBar()

        val endpoint = ApiEndpoint.MEMBER_LEAVE

        val url = endpoint.path

        val request = getAccountSettingApi().leaveMembership(RequestSigner.buildHeaders(mContext, endpoint, null))

        request.enqueue(ValdeNorResponseHandler(url, this, mValdeNorView, mContext))
    }
}
