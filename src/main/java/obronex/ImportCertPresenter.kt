/*
 * Fetches a finance token and hands it to the import-certificate view. getFinanceToken works on
 * the IO dispatcher: it first shows the progress bar on the main thread when the view is an
 * activity, then sends a request through a lazily built API client wrapped by safeApiCall2, and
 * passes a successful result's response field to the view.
 */
package obronex

import android.content.Context
import app.base.BaseActivity
import app.network.ApiProvider
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import api.AccreditedApi

class ImportCertPresenter(
    private val mContext: Context, private val mValidInviteCodeView: ImportCertView
) : ImportCertTokenSource {

    //검증되어진 발행기관 델리게이터
    private val mRetrofitAccreditedApi: AccreditedApi by lazy {
        // Created on first use through the companion factory, then reused for every call this
        // presenter makes.
        createRetrofitAccreditedApi()
    }

    private fun getRetrofitAccreditedApi(): AccreditedApi {
        return mRetrofitAccreditedApi
    }

    //결제이관에 사용될 토큰 조회 API
    override suspend fun getFinanceToken() {
        withContext(Dispatchers.IO) {
            // Only an activity view has a progress bar, and the switch to Main is needed because
            // views must be touched on the UI thread.
            if (mValidInviteCodeView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mValidInviteCodeView.showProgressBar()
                }
            }

            // Headers are rebuilt for each call, and the view and context go to safeApiCall2
            // alongside the request.
            val result = safeApiCall2({
                getRetrofitAccreditedApi().postInvitationValidCode(
                    headers = RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.POST_INVITATION_VALID_CODE, null
                    )
                )
            }, mValidInviteCodeView, mContext)

            when (result) {
                is ApiResult.ApiSuccess -> {
                    val resultData = result.data

                    // This still runs inside the IO context, so the suspending financeTokenReflect
                    // starts off the main thread.
                    mValidInviteCodeView.financeTokenReflect(resultData.response)
                }
                is ApiResult.ApiError -> {

                }
            }
        }
    }

    companion object {
        private fun createRetrofitAccreditedApi(): AccreditedApi {
            return ApiProvider().getApi()
        }
    }

}
