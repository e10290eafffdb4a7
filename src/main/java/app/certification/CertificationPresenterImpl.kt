/*
 * Drives phone-number verification for a CertificationView. verification requests a code and
 * starts the countdown. verifyCodeExt checks the entered code, and on success either returns
 * RESULT_OK to the calling screen or calls getStoreList, whose result sends the user to
 * WalkThroughActivity or ReactNativeFragmentActivity. All three requests share one lazily created
 * VerificationApi2 and carry RequestSigner headers for their ApiEndpoint. The view is also the
 * host activity, so the progress bar, the result and finishing all go through casting it to
 * BaseActivity. Responses the code does not handle itself go to ApiCallback's default onResponse.
 */
package app.certification

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.VerificationApi2
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import logging.Logger
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVerifyCodeExtData
import com.bradarex.albamowner.presentation.walkthrough.WalkThroughActivity
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the context used for intents and request headers, and the view it reports to; the view is
 * internal so finishActivity can reach it through a presenter argument.
 */
internal class CertificationPresenterImpl constructor(
    private val mContext: Context,
    internal val mCertificationForPhoneView: CertificationView
) : CertificationPresenter {


    /**
     * Built by createRetrofitApi on first access and reused by every later request.
     */
    private val mRetrofitCertificationForPhoneApi: VerificationApi2 by lazy { createRetrofitApi() }

    private fun retrofitApi(): VerificationApi2 {
        return mRetrofitCertificationForPhoneApi
    }

    private fun createRetrofitApi(): VerificationApi2 {
        return ServiceProvider().getVerificationApi2()
    }

    /**
     * Opens the store list screen and closes the stack behind it; getStoreList reaches this in
     * every case except an empty store list with country KR.
     */
    private fun goToStoreList() {
        Logger.log("go storeList")
        (mCertificationForPhoneView as? BaseActivity)?.hideProgressBar()
        val intent = Intent(mContext, ReactNativeFragmentActivity::class.java).apply {
            // CLEAR_TOP removes activities above an existing instance of the target instead of
            // stacking a duplicate.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // After starting the screen, finishAffinity closes this view and the activities below it
        // with the same affinity, so back does not return to verification; the hard cast requires
        // the view to be a BaseActivity.
        mContext.startActivity(intent)
        (mCertificationForPhoneView as BaseActivity).finishAffinity()
    }

    // 등록된 스토어가 없을 때 walkThrough 화면으로 이동
    private fun goToWalkThrough() {
        (mCertificationForPhoneView as? BaseActivity)?.hideProgressBar()
        Logger.log("go walkThrough")
        val intent =
            Intent(mContext, WalkThroughActivity::class.java)
        // Same teardown as goToStoreList but without CLEAR_TOP.
        mContext.startActivity(intent)
        (mCertificationForPhoneView as BaseActivity).finishAffinity()
    }

    /**
     * Every outcome, success or failure, ends in a navigation, so the user leaves this screen once
     * the request completes.
     */
    override fun getStoreList() {
        retrofitApi().getStoreList(
            RequestSigner.instance.buildHeaders(
                mContext,
                ApiEndpoint.STORE_LIST,
                null
            )
        )
            .enqueue(
                object : Callback<ResponseStoreListData?> {
                    override fun onResponse(
                        call: Call<ResponseStoreListData?>,
                        response: Response<ResponseStoreListData?>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            if (response?.body()?.returnCode == 200) {
                                val storeModuleList =
                                    checkNotNull(response.body()).storeModuleList
                                // A missing country preference counts as KR. For example, a null
                                // country with an empty storeModuleList goes to goToWalkThrough,
                                // while a non-empty list or country "JP" goes to goToStoreList.
                                val country = AppPreferences.getCountry(mContext) ?: "KR"
                                val isKR = country == "KR"
                                if (storeModuleList.isEmpty() && isKR) {
                                    goToWalkThrough()
                                    return
                                } else {
                                    goToStoreList()
                                    return
                                }
                            }
                        }
                        // Reached for unsuccessful responses, null bodies and any returnCode other
                        // than 200; the returns above keep the 200 path from starting a second
                        // activity here.
                        goToStoreList()
                    }

                    override fun onFailure(
                        call: Call<ResponseStoreListData?>,
                        t: Throwable
                    ) {
                        // Network or parsing failures also land on the store list instead of
                        // leaving the user here.
                        goToStoreList()
                    }
                })

    }

    override fun verification(phoneNumber: String) {
        // The number is normalized before sending: " 010-1234-5678 " is trimmed, loses its dashes
        // to give "01012345678", drops one leading 0 to give "1012345678", and is prefixed to give
        // "821012345678".
        val verificationBody = VerificationApi2.buildSendVerificationCodeBody(
            2, 1, "82${
                phoneNumber
                    .trim()
                    .replace("-", "")
                    .replace("^0".toRegex(), "")
            }"
        )
        // The endpoint path is passed to ApiCallback as its tag.
        val retrofitTag = ApiEndpoint.VERIFICATIONCODE.path
        retrofitApi().sendVerificationCode(
            RequestSigner.instance.buildHeaders(
                mContext,
                ApiEndpoint.VERIFICATIONCODE,
                null
            ), verificationBody
        )
            .enqueue(object : ApiCallback<BaseResponse?>(mCertificationForPhoneView, mContext, retrofitTag) {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>
                ) {
                    (mCertificationForPhoneView as? BaseActivity)?.hideProgressBar()

                    if (response.isSuccessful && response.body() != null) {
                        val resp = response.body()!!
                        when {
                            resp.returnCode == 200 -> {
                                // Code sent, so the view starts a 180-second countdown.
                                mCertificationForPhoneView.renderCountDown(180)
                            }
                            // For returnCode 1502, the view shows the server message, or a
                            // fallback text when it is null, and the callback closes the screen.
                            resp.returnCode == 1502 -> {
                                mCertificationForPhoneView.showDialog(null, resp.returnMessage ?: "Empty Message") {
                                    finishActivity(this@CertificationPresenterImpl)
                                }
                            }
                            else -> {
                                // Other codes, and failed or empty responses below, get
                                // ApiCallback's default handling.
                                super.onResponse(call, response)
                            }
                        }
                    }
                    else {
                        super.onResponse(call, response)
                    }
                }
            })
    }

    /**
     * Shows the progress bar itself, and every response path hides it first.
     */
    override fun verifyCodeExt(
        phoneNumber: String,
        verifyCationCode: String,
        stack: ProfileEntryPoint
    ) {
        (mCertificationForPhoneView as? BaseActivity)?.showProgressBar()

        // The number gets the same normalization as in verification, but here it is the first
        // argument.
        val verifyCodeExtBody = VerificationApi2.buildVerifyCodeBody(
            "82${
                phoneNumber
                    .trim()
                    .replace("-", "")
                    .replace("^0".toRegex(), "")
            }",
            1,
            verifyCationCode,
            2
        )
        val retrofitTag = ApiEndpoint.VERIFY_CODE.path
        retrofitApi().verifyCode(
            RequestSigner.instance.buildHeaders(
                mContext,
                ApiEndpoint.VERIFY_CODE,
                null
            ), verifyCodeExtBody
        )
            .enqueue(object : ApiCallback<ResponseVerifyCodeExtData?>(mCertificationForPhoneView, mContext, retrofitTag) {
                override fun onResponse(
                    call: Call<ResponseVerifyCodeExtData?>,
                    response: Response<ResponseVerifyCodeExtData?>
                ) {
                    (mCertificationForPhoneView as? BaseActivity)?.hideProgressBar()

                    if (response.isSuccessful && response.body() != null) {
                        if (response?.body()?.returnCode == 200) {
                            // The screen that started verification decides what success does.
                            when(stack){
                                // Returns RESULT_OK to the starting screen and closes this one.
                                ProfileEntryPoint.PROFILE_SETTING_ACTIVITY -> {
                                    (mCertificationForPhoneView as? BaseActivity)?.run {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                }
                                ProfileEntryPoint.PROFILE_UPDATE_ACTIVITY -> {
                                    // Continues to the store lookup, which always ends in
                                    // navigation.
                                    getStoreList()
                                }
                            }
                            // Returning skips the handling below, so a verified code never reaches
                            // super.onResponse.
                            return
                        }
                    }

                    // Non-200 or failed responses land here; code 1302 also tells the view the
                    // entered number is wrong, and default handling still runs after it.
                    when(response.body()?.returnCode) {
                        1302 -> {
                            mCertificationForPhoneView.noticeForWrongCertNum()
                        }
                    }
                    super.onResponse(call, response)
                }
            })
    }

    /**
     * Takes the presenter explicitly because the 1502 dialog callback calls it from inside the
     * anonymous ApiCallback.
     */
    private fun finishActivity(presenter: CertificationPresenterImpl) {
        (presenter.mCertificationForPhoneView as BaseActivity).finish()
    }
}
