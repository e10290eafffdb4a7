/*
 * Sends a staff-invite request and reports the result to the view. inviteStaff reads a saved value
 * from preferences as the job id and runs the signed call on the IO dispatcher through
 * safeApiCall. It switches to the main thread for every view update, and it shows or hides the
 * progress bar only when the view is a BaseActivity.
 */
package app.stafflist

import android.content.Context
import api.StoreDeviceApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider

class StaffListPresenter(
    private val mContext: Context,
    private val mStaffListView: StaffListView
) : StaffInvitePresenter {
    /**
     * The API object is built on the first access to api, so creating the presenter builds no
     * service.
     */
    private val mRetrofitSeldaLinSettingApi: Lazy<StoreDeviceApi> = lazy { createApi() }
    internal val api: StoreDeviceApi get() = mRetrofitSeldaLinSettingApi.value


    private fun createApi(): StoreDeviceApi {
        return ServiceProvider().getStoreDeviceApi()
    }

    override suspend fun inviteStaff() {
        val jobId = AppPreferences.getSavedReason(mContext)
        // A null saved value stays null and is passed to createBody as it is.
        val newJobId = jobId?.toInt()


        withContext(Dispatchers.IO) {
            // The smart cast to BaseActivity exposes the progress-bar calls, so other views get no
            // progress indicator.
            if (mStaffListView is BaseActivity) {
                withContext(Dispatchers.Main) {
                    mStaffListView.showProgressBar()
                }
            }
            // safeApiCall takes the view and context along with the request lambda and returns
            // either ApiSuccess or ApiError.
            when (val result = safeApiCall(
                {
                    val body = StoreDeviceApi.createBody(newJobId)
                    // Headers are signed for the POST_INVITE_STAFF endpoint, with null as the
                    // third argument.
                    val headers = RequestSigner.buildHeaders(
                        mContext,
                        ApiEndpoint.POST_INVITE_STAFF, null
                    )
                    api.getInviteInfo(body, headers)
                },
                mStaffListView,
                mContext
            )) {
                is ApiResult.ApiSuccess -> {
                    if (mStaffListView is BaseActivity) {
                        withContext(Dispatchers.Main) {

                            mStaffListView.hideProgressBar()
                        }
                    }


                    // The view selects its first tab here, so this runs on the main thread.
                    withContext(Dispatchers.Main) {
                        mStaffListView.inviteStaffMessage(result.data.invite_info)
                    }
                }
                is ApiResult.ApiError -> {
                    // On error only the progress bar is hidden, and inviteStaffMessage is not
                    // called.
                    if (mStaffListView is BaseActivity) {
                        withContext(Dispatchers.Main) {

                            mStaffListView.hideProgressBar()
                        }
                    }
                }
            }
        }
    }

}
