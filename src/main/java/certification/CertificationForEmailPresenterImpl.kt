package certification

import android.app.Activity
import android.content.Context
import api.VerificationApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVerifyCodeExtData
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

/**
 * Presenter for e-mail certification from the profile settings screen, which expects RESULT_OK
 * once the address is verified.
 */
class CertificationForEmailPresenterImpl(
    private val mContext: Context,
    private val mCertificationForEmailView: CertificationForEmailView
) : CertificationForEmailPresenter {

    private val mRetrofitCertificationForEmailApi: VerificationApi by lazy { ServiceProvider().getVerificationApi() }

    override fun verification(email: String) {
        (mCertificationForEmailView as? BaseActivity)?.showProgressBar()

        // App type 2 and type 2 (e-mail) must be sent again with the code check.
        val body = VerificationApi.buildSendVerificationCode(2, 2, email.trim())
        mRetrofitCertificationForEmailApi.sendVerificationCode(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.VERIFICATIONCODE, null), body
        ).enqueue(object : ApiCallback<BaseResponse>(mCertificationForEmailView, mContext, ApiEndpoint.VERIFICATIONCODE.path) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                (mCertificationForEmailView as? BaseActivity)?.hideProgressBar()
                val resp = response.body()
                when {
                    response.isSuccessful && resp?.returnCode == 200 -> mCertificationForEmailView.renderCountDown(180)
                    // The address is taken by another account: the screen closes after the dialog.
                    response.isSuccessful && resp?.returnCode == 1502 ->
                        mCertificationForEmailView.showDialog(null, resp.returnMessage ?: "Empty Message") {
                            (mCertificationForEmailView as BaseActivity).finish()
                        }
                    else -> super.onResponse(call, response)
                }
            }
        })
    }

    override fun verifyCodeExt(email: String, verifyCationCode: String) {
        (mCertificationForEmailView as? BaseActivity)?.showProgressBar()

        val body = VerificationApi.buildVerifyCode(email.trim(), 2, verifyCationCode, 2)
        mRetrofitCertificationForEmailApi.verifyCode(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.VERIFY_CODE, null), body
        ).enqueue(object : ApiCallback<ResponseVerifyCodeExtData>(mCertificationForEmailView, mContext, ApiEndpoint.VERIFY_CODE.path) {
            override fun onResponse(
                call: Call<ResponseVerifyCodeExtData>,
                response: Response<ResponseVerifyCodeExtData>
            ) {
                (mCertificationForEmailView as? BaseActivity)?.hideProgressBar()
                if (response.isSuccessful && response.body()?.returnCode == 200) {
                    (mCertificationForEmailView as? BaseActivity)?.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    return
                }
                if (response.body()?.returnCode == 1302) {
                    mCertificationForEmailView.noticeForWrongCertNum()
                }
                super.onResponse(call, response)
            }
        })
    }
}
