/*
 * Sends a signed change-password request and maps the server's reply onto the view. changePassword
 * shows the progress bar, builds the signed headers and the body, and enqueues a
 * ChangePasswordCallback that keeps the presenter so it can reach the view again. A returnCode of
 * 200 hides the progress bar and finishes the activity. Every other outcome is passed on to
 * ApiCallback, and code 1312 first shows the wrong-current-password message.
 */
package changepassword

import android.content.Context
import api.UserApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import logging.Logger
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class ChangePasswordPresenterImpl(private val mContext: Context,
                                  internal
                                  val mChangePasswordView: ChangePasswordView) : ChangePasswordPresenter {

    /**
     * Built on first use, so the API is not created until a password change is requested.
     */
    private val retrofitAccountSettingApi by lazy { createApi() }

    private fun createApi(): UserApi {
        return ServiceProvider().getUserApi()
    }

    override fun changePassword(oldPassword: String, newPassword: String) {
        Logger.debug("changePassword")
        (mChangePasswordView as? BaseActivity)?.showProgressBar()
        // The change-password path labels the callback and signs the headers.
        val path = ApiEndpoint.CHANGE_PASSWORD.path
        val call: Call<BaseResponse> = retrofitAccountSettingApi.changePassword(
            header = RequestSigner.buildHeaders(mContext, ApiEndpoint.CHANGE_PASSWORD, null),
            body = UserApi.buildChangePassword(oldPassword, newPassword))
        call.enqueue(ChangePasswordCallback(path, this, mChangePasswordView, mContext))

    }

    class ChangePasswordCallback(name: String, private val presenter: ChangePasswordPresenterImpl, view: ChangePasswordView, context: Context) : ApiCallback<BaseResponse?>(view, context, name) {
        override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
            if (response.isSuccessful && response.body() != null) {
                // Only a view that is a BaseActivity is handled on success; any other view neither
                // hides its progress bar nor closes, and ApiCallback is not called here.
                if (response.body()?.returnCode == 200) {
                    (presenter.mChangePasswordView as? BaseActivity)?.apply {
                        this.hideProgressBar()
                        this.finish()
                    }
                } else if (response.body()?.returnCode == 1312) {
                    presenter.mChangePasswordView.showWrongCurrentPassword()
                    super.onResponse(call, response)
                } else {
                    super.onResponse(call, response)
                }
            } else super.onResponse(call, response)
        }
    }

}
