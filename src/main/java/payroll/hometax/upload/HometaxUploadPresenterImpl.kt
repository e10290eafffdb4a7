/*
 * Backs the hometax upload screen with two network calls. The first loads the profile and passes
 * the name and a domestic-format phone number to the view. The second posts the
 * simple-authentication details under the stored settlement id and notifies the view on success.
 * Both work on the IO dispatcher, hop to Main to show the progress bar when the view is a
 * BaseActivity, and sign headers through RequestSigner for their own endpoint. Each API client is
 * created lazily on first use, and the view and context go to the safe-call helpers with each
 * request.
 */
package payroll.hometax.upload

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import app.network.data.safeApiCall2
import app.payday.api.PaydaySettlementApi
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.payday.data.response.ResponseSimpleAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider
import payday.ApiServiceFactory

class HometaxUploadPresenterImpl(private val mContext: Context, val mHometaxUploadView: HometaxUploadView) :
    HometaxUploadPresenter {

    /**
     * Lazy, so the profile client is built only when getProfile first runs.
     */
    private val mRetrofitHometaxUploadApi by lazy {
        ServiceProvider().getProfileApi()
    }

    private val mRetrofitPayrollStoreIdApi by lazy {
        ApiServiceFactory().getPaydaySettlementApi()
    }


    /**
     * The whole body runs inside the IO context, so setNameAndPhone is also called from IO and not
     * from Main.
     */
    override suspend fun getProfile() = withContext(Dispatchers.IO) {
        // The progress bar is shown only for views that are a BaseActivity, with a switch to Main
        // for that UI call.
        if (mHometaxUploadView is BaseActivity)
            withContext(Dispatchers.Main) {
                mHometaxUploadView.showProgressBar()
            }

        when (val result = safeApiCall({
            mRetrofitHometaxUploadApi.getProfile(
                headers = RequestSigner.instance.buildHeaders(
                    mContext,
                    ApiEndpoint.GET_PROFILE,
                    null
                )
            )
        }, mHometaxUploadView, mContext)) {

            is ApiResult.ApiSuccess<ResponseGetProfileData> -> {
                val responseVO = result.data
                // A missing profile or phone becomes an empty string, which then skips the prefix
                // rewrite.
                var phone = responseVO.profileVO?.phone ?: ""
                // Turn the "82" country code prefix into the domestic leading "0"
                if (phone.startsWith("82")) {
                    // For example, "821012345678" becomes "01012345678"; replaceFirst hits the
                    // leading pair because startsWith has just confirmed it is there.
                    phone = phone.replaceFirst("82", "0")
                }
                val name = responseVO.profileVO?.username ?: ""
                mHometaxUploadView.setNameAndPhone(name, phone)
            }

            is ApiResult.ApiError -> {
            }
        }
    }

    override suspend fun setSimpleAuth(
        name: String,
        identityNumber: String,
        phone: String,
        address: String,
        bankCode: String,
        accountNumber: String,
        type: Int,
        password: String
    ) {
        // This is read on the caller's dispatcher before the IO switch; a null saved value falls
        // back to id 0, which is still sent as payrollStoreId.
        val settlementId = AppPreferences.getSavedValue(mContext)?.toInt() ?: 0

        withContext(Dispatchers.IO) {
            if (mHometaxUploadView is BaseActivity)
                withContext(Dispatchers.Main) {
                    mHometaxUploadView.showProgressBar()
                }
            when (val result = safeApiCall2({
                mRetrofitPayrollStoreIdApi.postSimpleAuth(
                    payrollStoreId = settlementId,
                    body = PaydaySettlementApi.buildSimpleAuthRequest(
                        name,
                        identityNumber,
                        phone,
                        address,
                        bankCode,
                        accountNumber,
                        type,
                        password
                    ),
                    headers = RequestSigner.instance.buildHeaders(
                        mContext,
                        ApiEndpoint.POST_HOMETAX_SIMPLE_AUTH,
                        null
                    )
                )
            }, mHometaxUploadView, mContext)) {

                is ApiResult.ApiSuccess<ResponseSimpleAuth> -> {
                    // Only a success result reaches the view's finish callback.
                    mHometaxUploadView.saveFinish()
                }

                is ApiResult.ApiError -> {
                }
            }
        }

    }

}
