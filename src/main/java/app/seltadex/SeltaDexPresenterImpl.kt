/*
 * Loads two owner-level settings from the annual leave setting API and passes each result to the
 * view. Both methods follow the same path: read the owner id, move to the IO dispatcher, show the
 * progress bar, run a signed request through safeApiCall, then cast the success payload and hand
 * it on. One lazily made API client serves both calls.
 */
package app.seltadex

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAnnualLeaveSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetPercentOfPersonnelSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider
import api.AnnualLeaveSettingApi

class SeltaDexPresenterImpl(
    val mContext: Context,
    val mSeltaDexView: SeltaDexView
) :
    SeltaDexPresenter {

    /**
     * Built by ServiceProvider on first access, so making the presenter creates no client, and
     * later calls reuse the same instance.
     */
    private val mRetrofitAnnualLeaveSettingApi: AnnualLeaveSettingApi by lazy { createRetrofitAnnualLeaveSettingApi() }

    private fun getRetrofitAnnualLeaveSettingApi() = mRetrofitAnnualLeaveSettingApi

    private fun createRetrofitAnnualLeaveSettingApi() =
        ServiceProvider().getAnnualLeaveSettingApi()

    /*
    사업장 추가 승인 정보
    */
    override suspend fun getEnterprisePermitInfo() {
        // Owner id from preferences; when it is null, the request below sends 0 instead.
        val token = AppPreferences.getOwnerId(mContext)
        withContext(Dispatchers.IO) {
            //로딩 UI
            if (mSeltaDexView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mSeltaDexView.showProgressBar()
                }
            }

            val mInfoResponse = safeApiCall(
                {
                    // Headers are built for GET_ANNUAL_LEAVE_SETTING with a null third argument,
                    // and "ENTERPRISE_PERMIT" is passed with the owner id.
                    getRetrofitAnnualLeaveSettingApi().getAnnualLeaveSetting(
                        RequestSigner.instance.buildHeaders(
                            mContext,
                            ApiEndpoint.GET_ANNUAL_LEAVE_SETTING,
                            null
                        ),
                        token?.toInt() ?: 0,
                        "ENTERPRISE_PERMIT"
                    )
                }, mSeltaDexView,mContext
            )
            // An ApiError changes nothing here, and nothing in this method hides the progress bar
            // shown above.
            when (mInfoResponse) {
                is ApiResult.ApiSuccess -> {
                    // Only the first entry's value is read and used as the permit status.
                    val mPermitStatus =
                        (mInfoResponse.data as ResponseGetAnnualLeaveSettingData).data.get(0).value
                    // Called while still on the IO dispatcher.
                    mSeltaDexView.showEnterpriseSettingView(permitInfo = mPermitStatus)
                }
                is ApiResult.ApiError -> {}
            }
        }
    }

    /*
    인원감축 비율
    */
    override suspend fun getPercent() {
        val token = AppPreferences.getOwnerId(mContext)
        withContext(Dispatchers.IO) {
            //로딩 UI
            if (mSeltaDexView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mSeltaDexView.showProgressBar()
                }
            }

            val mPercentInfoResponse = safeApiCall(
                {
                    // Same flow as the permit call, but for the personnel percent endpoint,
                    // without a setting key.
                    getRetrofitAnnualLeaveSettingApi().getPercentSetting(
                        RequestSigner.instance.buildHeaders(
                            mContext,
                            ApiEndpoint.GET_PERCENT_OF_PERSONNEL_SETTING,
                            null
                        ),
                        token?.toInt() ?: 0
                    )
                }, mSeltaDexView,mContext
            )

            when (mPercentInfoResponse) {
                is ApiResult.ApiSuccess -> {
                    // The whole data object goes to the view, not one entry.
                    val mPercentInfo =
                        (mPercentInfoResponse.data as ResponseGetPercentOfPersonnelSetting).data
                    mSeltaDexView.showPercent(mPercentInfo)
                }
                is ApiResult.ApiError -> {}
            }
        }
    }
}
