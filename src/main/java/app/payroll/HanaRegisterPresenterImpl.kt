/*
 * Requests a Hana credential from the payday settlement API and hands the returned request URI to
 * the view. requestHanaCredential first reads the stored user id and then moves to the IO
 * dispatcher. When the context is a BaseActivity, it shows the progress bar on the main thread. It
 * then runs the signed call through safeApiCall2, which also receives the view and the context. On
 * success the view gets the URI; an ApiError result leads to no further action in this method.
 */
package app.payroll

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import network.RequestSigner
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall2
import payday.ApiServiceFactory
import app.payday.api.PaydaySettlementApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HanaRegisterPresenterImpl(
    val mContext: Context,
    private val mBaseView: HanaRegisterView
) : HanaRegisterPresenter {

    /**
     * The API is created on the first request, so constructing the presenter builds no service.
     */
    private val mPaydaySettlementApi by lazy { createPaydaySettlementApi() }
    private fun createPaydaySettlementApi(): PaydaySettlementApi {
        return ApiServiceFactory().getPaydaySettlementApi()
    }

    override suspend fun requestHanaCredential(requestUJson: String) {
        // A missing stored id becomes 0 and is still sent with the request.
        val storedId = AppPreferences.getStoredId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {

            if (mContext is BaseActivity) {
                // View work must run on the main thread, so the progress bar is shown from a
                // nested Main context before the network call starts.
                withContext(Dispatchers.Main) {
                    mContext.showProgressBar()
                }
            }
            val resource = safeApiCall2({
                mPaydaySettlementApi.postHanaCredential(
                    storedId,
                    PaydaySettlementApi.buildHanaCredentialRequest(requestUJson),
                    RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.REQUEST_HANA_CREDENTIAL,
                        null
                    )
                )
            }, mBaseView, mContext)

            when (resource) {
                is ApiResult.ApiSuccess -> {
                    // The suspending view callback is invoked while still on the IO dispatcher.
                    mBaseView.showCreateHanaCredential(resource.data.response.requestUri)
                }
                is ApiResult.ApiError -> {
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
