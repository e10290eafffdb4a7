/*
 * Fetches two things for a report screen, the store's info and its insurance department, and
 * passes each to the view. Both requests use the same store id and run one after the other inside
 * a single IO-dispatcher block. Each is wrapped in safeApiCall, which takes the view and context
 * and returns ApiSuccess or ApiError. The second request is made whatever the first one returned.
 */
package presentation.storeinfo

import android.content.Context
import api.StoreApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult.ApiError
import app.network.data.ApiResult.ApiSuccess
import app.network.data.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider

class StoreInfoPresenterImpl(
    private val mContext: Context,
    private val mStoreInfoView: StoreInfoView,
) : StoreInfoPresenter {
    /**
     * Created on first use, which is the first call to getStoreInfoForReport.
     */
    private val mRetrofitInsuranceReportApi: StoreApi by lazy { createInsuranceReportApi() }

    private fun createInsuranceReportApi(): StoreApi {
        return ServiceProvider().getStoreApi()
    }

    override suspend fun getStoreInfoForReport() {
        // When no store id is stored, 0 is sent as the store id.
        val storeId = AppPreferences.getStoreId(mContext)?.toInt() ?: 0

        // Callers must call this from a coroutine; both network calls run on the IO dispatcher and
        // are not started in parallel.
        withContext(Dispatchers.IO) {
            if (mStoreInfoView is BaseActivity) {
                // The progress bar is shown on the Main dispatcher, then the work continues on IO.
                withContext(Dispatchers.Main) {
                    mStoreInfoView.showProgressBar()
                }
            }
            val getStoreInfoForReportResult = safeApiCall(
                block = {
                    mRetrofitInsuranceReportApi.getStoreInfoForReport(
                        storeId = storeId,
                        headers =
                            RequestSigner.buildHeaders(
                                mContext,
                                ApiEndpoint.GET_STORE_INFO_FOR_REPORT,
                                null
                            )
                    )
                },
                view = mStoreInfoView,
                mContext
            )
            // On ApiError nothing is done here; error reporting is left to safeApiCall through
            // the view.
            when (getStoreInfoForReportResult) {
                is ApiSuccess -> {
                    // This view callback is made while still on the IO dispatcher, with no switch
                    // to Main.
                    mStoreInfoView.setStoreInfo(getStoreInfoForReportResult.data.storeData)
                }
                is ApiError -> {
                }
            }

            // Runs even when the first request returned ApiError, so department data can still
            // arrive without store info.
            val getStoreInsuranceDepartmentResult = safeApiCall(
                block = {
                    mRetrofitInsuranceReportApi.getStoreInsuranceDepartment(
                        storeId = storeId,
                        headers =
                            RequestSigner.buildHeaders(
                                mContext,
                                ApiEndpoint.GET_STORE_INSURANCE_DEPARTMENT,
                                null
                            )
                    )
                },
                view = mStoreInfoView,
                mContext
            )
            when (getStoreInsuranceDepartmentResult) {
                is ApiSuccess -> {
                    // As with store info, this is delivered on the IO dispatcher, and an ApiError
                    // leaves the department view unchanged.
                    mStoreInfoView.setDepartmentInfo(getStoreInsuranceDepartmentResult.data.departmentData)
                }
                is ApiError -> {
                }
            }
        }
    }
}
