/*
 * Requests a finance token for the transfer main view in the same way as the import-certificate
 * flow. On the IO dispatcher it shows the progress bar on Main when the view is an activity, posts
 * an invitation-code request through a lazily built API client via safeApiCall2, and forwards a
 * successful result's response to the view.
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

class TransferMainPresenter(
    private val mContext: Context, private val mValidInviteCodeView: TransferMainView
) : TransferTokenSource {

    //검증되어진 발행기관 델리게이터
    private val mRetrofitAccreditedApi: AccreditedApi by lazy {
        // Built once on first access and kept for the presenter's lifetime.
        createRetrofitAccreditedApi()
    }

    private fun getRetrofitAccreditedApi(): AccreditedApi {
        return mRetrofitAccreditedApi
    }

    override suspend fun getFinanceToken() {
        withContext(Dispatchers.IO) {
            // The progress bar exists only on activity views, and the call hops to Main because UI
            // work cannot run on IO threads.
            if (mValidInviteCodeView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mValidInviteCodeView.showProgressBar()
                }
            }

            // Headers are built afresh for each call, and the view and context are handed to
            // safeApiCall2 with the request.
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

                    // This is still within the IO context, so the suspending view callback begins
                    // off the main thread.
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
