/*
 * Loads and saves a store's probation settings through the payroll API. getProbationData shows the
 * progress bar, sends a signed GET for the store id kept in preferences and passes whether
 * probation exists and the wage ratio to the view. postProbationData sends the two values back and
 * closes the activity on success. Both requests run through safeApiCall with the view and context,
 * and the store id is read again on each call.
 */
package app.payroll.probation

import android.content.Context
import app.base.BaseActivity
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import app.insurance.reason.AppPreferences
import app.payday.api.PrineToApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import payday.ApiServiceFactory

class ProbationPresenter(
    private val mContext: Context,
    private val mProbationView: ProbationView
) : ProbationService {

    /**
     * Built lazily, so the API client is created only when the first request is made.
     */
    private val mRetrofitPayrollStoreIdApi: PrineToApi by lazy {
        ApiServiceFactory().getPrineToApi()
    }

    override suspend fun getProbationData() = withContext(Dispatchers.IO) {
        if (mProbationView is BaseActivity) {
            // Showing the progress bar is a UI call, so it is moved to Main while the rest of the
            // body stays on IO.
            withContext(Dispatchers.Main) {
                mProbationView.showProgressBar()
            }
        }

        // A missing stored id becomes null and is still passed to the request.
        val payrollStoreId = AppPreferences.getPayrollStoreId(mContext)?.toInt()
        val getApiResult = safeApiCall(
            {
                mRetrofitPayrollStoreIdApi.getProbation(
                    RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.GET_PROBATION,
                        null),
                    payrollStoreId
                )
            },
            mProbationView,
            mContext
        )

        // Only a success reaches the view; the nested data holds the probation flag and the wage
        // ratio.
        when(getApiResult) {
            is ApiResult.ApiSuccess -> {
                mProbationView.probationData(
                    getApiResult.data.data.probationExist,
                    getApiResult.data.data.probationWageRatio
                )
            }
            is ApiResult.ApiError -> {
                // 처리필요
            }
        }
    }

    /**
     * Unlike getProbationData, this neither switches dispatcher nor shows the progress bar, so it
     * runs on the caller's context.
     */
    override suspend fun postProbationData(probationExist: Boolean, wageRatio: Float) {
        val probationBody = PrineToApi.buildProbationBody(probationExist, wageRatio)
        val payrollStoreId = AppPreferences.getPayrollStoreId(mContext)?.toInt()
        val postApiResult = safeApiCall(
            {
                mRetrofitPayrollStoreIdApi.setProbation(
                    RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.SET_PROBATION,
                        null
                    ),
                    probationBody,
                    payrollStoreId
                )
            },
            mProbationView,
            mContext
        )
        when(postApiResult) {
            is ApiResult.ApiSuccess -> {
                // Only an Activity view is closed after a successful save.
                if (mProbationView is BaseActivity) {
                    mProbationView.finish()
                }
            }
            is ApiResult.ApiError -> {

            }
        }
    }
}
