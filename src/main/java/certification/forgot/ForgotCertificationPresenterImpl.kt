/*
 * Runs the two network steps of code-based account recovery: sending a verification code and
 * checking the code the user typed. Each call shows the progress bar when the view is a
 * BaseActivity, builds a request through VerificationExtApi and enqueues a nested ApiCallback.
 * That callback hides the progress bar, then either updates the view or opens
 * ResetWithoutLoginActivity with the user data and token. Responses not handled by a branch fall
 * through to the base ApiCallback handling.
 */
package certification.forgot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.VerificationExtApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVerifyCodeExtData
import com.bradarex.albamowner.presentation.resetwithoutlogin.ResetWithoutLoginActivity
import net.sydalor.BaseResponse
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class ForgotCertificationPresenterImpl(
    val mContext: Context,
    val mCertificationForForgotView: ForgotCertificationView) : ForgotCertificationPresenter {
    /**
     * Built through ServiceProvider on the first send or verify call and reused afterwards, so
     * constructing the presenter does no network setup.
     */
    private val mRetrofitCertificationForForgotApi: VerificationExtApi by lazy {
        createApi()
    }

    private val api: VerificationExtApi
        get() = mRetrofitCertificationForForgotApi

    private fun createApi(): VerificationExtApi {
        return ServiceProvider().getVerificationExtApi()
    }

    override fun sendVerificationCodeExt(userId: Int, type: Int) {
        if (mCertificationForForgotView is BaseActivity)
            mCertificationForForgotView.showProgressBar() // 프로그래스 바 열기

        val request = VerificationExtApi.buildSendVerificationCodeExt(userId, type)
        val tag = ApiEndpoint.SEND_VERIFICATION_CODE_EXT.path
        val call = api.sendVerificationCodeExt(request)
        // The call runs asynchronously, and the progress bar stays visible until SendCodeCallback
        // hides it.
        call.enqueue(SendCodeCallback(this, mCertificationForForgotView, mContext, tag))
    }

    override fun verifyCodeExt(userId: Int, account: String, verifyCationCode: String) {
        if (mCertificationForForgotView is BaseActivity)
            mCertificationForForgotView.showProgressBar() // 프로그래스 바 열기

        // Only userId and the code go into the request. The account is kept in the callback so it
        // can be handed to the reset screen.
        val request = VerificationExtApi.buildVerifyCodeExt(userId, verifyCationCode)
        val tag = ApiEndpoint.VERIFY_CODE_EXT.path
        val call = api.verifyCodeExt(request)
        call.enqueue(VerifyCodeCallback(this, userId, account, mCertificationForForgotView, mContext, tag))
    }

    /**
     * 인증코드 전송
     */
    class SendCodeCallback(
        private val presenter: ForgotCertificationPresenterImpl,
        view: ForgotCertificationView,
        context: Context,
        endpoint: String
    ) : ApiCallback<BaseResponse>(view, context, endpoint) {
        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            // Hidden before branching, so the success path and the failure paths both leave the
            // screen usable.
            if (presenter.mCertificationForForgotView is BaseActivity)
                (presenter.mCertificationForForgotView as BaseActivity).hideProgressBar() // 프로그래스 바 닫기

            // Success needs HTTP 2xx, a parsed body and returnCode 200. For example, HTTP 200 with
            // returnCode 500 goes to the else branch. On success the view starts a 180-second
            // countdown.
            when {
                // 응답이 성공적인 경우
                response.isSuccessful && response.body() != null &&
                        (response.body()?.returnCode == 200) -> presenter.mCertificationForForgotView.renderCountDown(180)
                // 응답이 실패한 경우에 대한 처리
                else -> super.onResponse(call, response)
            }
        }
    }

    /**
     * 인증코드 검증
     */
    class VerifyCodeCallback(
        private val presenter: ForgotCertificationPresenterImpl,
        private val userId: Int,
        private val account: String,
        view: ForgotCertificationView,
        context: Context,
        endpoint: String
    ) : ApiCallback<ResponseVerifyCodeExtData>(view, context, endpoint) {
        override fun onResponse(
            call: Call<ResponseVerifyCodeExtData>,
            response: Response<ResponseVerifyCodeExtData>
        ) {
            if (presenter.mCertificationForForgotView is BaseActivity)
                (presenter.mCertificationForForgotView as BaseActivity).hideProgressBar() // 프로그래스 바 닫기

            when {
                // 응답이 성공적인 경우
                response.isSuccessful && response.body() != null &&
                        (response.body()?.returnCode == 200) -> {
                    // checkNotNull restates the body check from the branch condition, because
                    // body() is read again here.
                    val newPasswordToken = checkNotNull(response.body()).newPasswordToken

                    // Extras are keyed by the plain strings userId, account and newPasswordToken,
                    // and any reader of the intent must use the same names.
                    val bundle = Bundle()
                    bundle.run {
                        putInt("userId", userId)
                        putString("account", account)
                        putString("newPasswordToken", newPasswordToken)
                    }
                    val intent = Intent(presenter.mContext, ResetWithoutLoginActivity::class.java)
                    intent.putExtras(bundle)
                    presenter.mContext.startActivity(intent)
                }
                // 잘못된 인증번호 입력
                response.body() != null && (response.body()?.returnCode == 1302) -> {
                    presenter.mCertificationForForgotView.noticeForWrongCertNum()
                    super.onResponse(call, response)
                }
                // 응답이 실패한 경우에 대한 처리
                else -> super.onResponse(call, response)
            }
        }
    }
}
