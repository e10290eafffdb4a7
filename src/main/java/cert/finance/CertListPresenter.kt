/*
 * Sends the user's finance registration and payout setup to the accredited API. Each suspend
 * method reads the stored user id, then moves to the IO dispatcher. There it shows the view's
 * progress bar if the view is an activity, signs the request headers and runs the call through
 * safeApiCall. On ApiSuccess it tells the view through finishFinance. Both methods share one
 * lazily built API instance.
 */
package cert.finance

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.ApiProvider
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import api.AccreditedApi

class CertListPresenter(
    private val mContext: Context,
    private val mValidInviteCodeView: FinanceView
): FinancePresenter {
    /**
     * Built on first use by createAccreditedApi, so no API object exists until one of the two
     * requests runs; after that both methods reuse the same instance.
     */
    private val mRetrofitAccreditedApi: AccreditedApi by lazy(
        initializer = ::createAccreditedApi
    )

    private fun createAccreditedApi(): AccreditedApi {
        return ApiProvider().getApi()
    }

    override suspend fun postFinanceRegister(account: String, bankName: String) {
        // Read on the caller's context before switching threads; a missing stored id becomes 0 and
        // the request is still sent with that value.
        val userId = AppPreferences.getUserId(mContext)?.toInt() ?: 0

        // Network work and the result handling below both run on the IO dispatcher, so
        // finishFinance is reached from IO unless it switches context itself.
        withContext(Dispatchers.IO) {
            // The is-check smart-casts the stable private view to BaseActivity, which is what
            // makes showProgressBar callable; the switch to Main is needed because it touches the
            // UI.
            if( mValidInviteCodeView is BaseActivity ) {
                withContext(Dispatchers.Main) {
                    mValidInviteCodeView.showProgressBar()
                }
            }

            // The lambda is handed to safeApiCall together with the view and context, and its
            // outcome comes back as ApiSuccess or ApiError.
            val apiResult = safeApiCall(
                {
                    mRetrofitAccreditedApi.postRegister(
                        userId = userId,
                        registerRequestBody = AccreditedApi.registerRequestBody(account, bankName),
                        headers = RequestSigner.buildHeaders(
                            context = mContext,
                            ApiEndpoint.POST_FINANCE_REGISTER,
                            params = null
                        ))
                },
                mValidInviteCodeView,
                mContext
            )


            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    mValidInviteCodeView.finishFinance()
                }
                is ApiResult.ApiError -> {

                }
            }

        }

    }

    override suspend fun postSetupFinance(
        bankCodeId: Int,
        payDateType: Int,
        payDate: String,
        payFrequency: String,
        payType: String
    ) {
        // Same flow as postFinanceRegister; only the request body, the endpoint used for signing
        // and the API method differ.
        val userId = AppPreferences.getUserId(mContext)?.toInt() ?: 0
        withContext(Dispatchers.IO) {
            if( mValidInviteCodeView is BaseActivity ) {
                withContext(Dispatchers.Main) {
                    mValidInviteCodeView.showProgressBar()
                }
            }
            val apiResult = safeApiCall(
                {
                    mRetrofitAccreditedApi.postSetup(
                        userId = userId,
                        setupRequestBody = AccreditedApi.setupRequestBody(bankCodeId, payDateType, payDate, payFrequency, payType),
                        headers = RequestSigner.buildHeaders(
                            context = mContext,
                            ApiEndpoint.POST_FINANCE_SETUP,
                            params = null
                        ))
                },
                mValidInviteCodeView,
                mContext
            )


            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    mValidInviteCodeView.finishFinance()
                }
                is ApiResult.ApiError -> {

                }
            }

        }

    }
}
