/*
 * Resets a password with one asynchronous call. ResetPasswordApi builds the body from the new
 * password, the token and the user id. The call is enqueued through ApiCallback, and the reply
 * decides between starting LoginActivity and ApiCallback's own error handling. The progress bar is
 * shown and hidden only when the view is a BaseActivity.
 */
package resetwithoutlogin

import android.content.Context
import android.content.Intent
import api.ResetPasswordApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.presentation.login.LoginActivity
import net.sydalor.BaseResponse
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

/**
 * Presenter of ResetWithoutLoginActivity: sends the new password with the reset token, then goes
 * back to the login screen, closing the find-account screens above it.
 */
class CertificationSignupPresenter(
    private val mContext: Context,
    private val mResetWithoutLoginView: ResetWithoutLoginView
) : ResetWithoutLoginPresenter {

    /**
     * Created on first use, so no ServiceProvider is built until a reset is sent.
     */
    private val mRetrofitResetPasswordApi: ResetPasswordApi by lazy { ServiceProvider().getResetPasswordApi() }

    override fun resetPassword(password: String, newPasswordToken: String, userId: Int) {
        (mResetWithoutLoginView as? BaseActivity)?.showProgressBar()

        // Only a body is sent; no header map is built for this call.
        val body = ResetPasswordApi.buildResetPassword(password, newPasswordToken, userId)
        mRetrofitResetPasswordApi.resetPassword(body)
            .enqueue(object : ApiCallback<BaseResponse>(mResetWithoutLoginView, mContext, ApiEndpoint.RESET_PASSWORD.path) {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    (mResetWithoutLoginView as? BaseActivity)?.hideProgressBar()
                    // Both checks must pass: an HTTP 200 whose body carries another returnCode
                    // takes the else branch.
                    if (response.isSuccessful && response.body()?.returnCode == 200) {
                        val intent = Intent(mContext, LoginActivity::class.java)
                        // With CLEAR_TOP, every activity above an existing LoginActivity in the
                        // task is finished. With SINGLE_TOP, that instance receives the intent
                        // instead of a new one being created. Without the flags, a second login
                        // screen would stack on top.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        mContext.startActivity(intent)
                        (mResetWithoutLoginView as? BaseActivity)?.finish()
                    } else {
                        // Any failing reply, HTTP or returnCode, is left to ApiCallback and the
                        // screen stays open.
                        super.onResponse(call, response)
                    }
                }
            })
    }
}
