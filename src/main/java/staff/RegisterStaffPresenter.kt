/*
 * Fetches the current store's profile and hands it to the view, which turns it into a staff
 * invitation message. inviteStaff reads the saved store id and signs headers for the
 * store-profile-detail endpoint. It calls the API through safeApiCall and, on success, passes the
 * response's inner data to the view. API errors are ignored here.
 */
package staff

import android.content.Context
import api.StoreProfileApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider

class RegisterStaffPresenter(private val mContext: Context, private val mRegisterStaffView: RegisterStaffView) :
    StaffInviter {
    /**
     * Lazy, so the API service is built on the first invite rather than at construction.
     */
    private val mRetrofitSeldaLinSettingApi: StoreProfileApi by lazy { createApi() }

    private fun createApi(): StoreProfileApi = ServiceProvider().getStoreProfileApi()

    override suspend fun inviteStaff() {
        // A missing id makes the whole call a silent no-op, while a non-numeric stored id throws
        // NumberFormatException from toInt.
        val storeId = AppPreferences.getStoreId(mContext)?.toInt()
        storeId?.let { toId ->
            withContext(Dispatchers.IO) {
                // Only BaseActivity views get a progress bar, shown on the Main dispatcher because
                // it touches UI.
                if (mRegisterStaffView is BaseActivity) {
                    withContext(Dispatchers.Main) {
                        mRegisterStaffView.showProgressBar()
                    }
                }
                when (val result = safeApiCall(
                    {
                        val headers = RequestSigner.instance.buildHeaders(
                            mContext,
                            ApiEndpoint.GET_STORE_PROFILE_DETAIL, null
                        )
                        mRetrofitSeldaLinSettingApi.getStoreProfile(headers, toId)
                    },
                    mRegisterStaffView,
                    mContext
                )) {
                    is ApiResult.ApiError -> {}
                    is ApiResult.ApiSuccess -> {
                        val data = result.data.data
                        // Runs inside the IO context, so any UI work in inviteStaffMessage must
                        // switch threads itself.
                        mRegisterStaffView.inviteStaffMessage(data)
                    }
                }
            }
        }
    }
}
