/*
 * Loads the user's role and a badge count for the stored company and store and hands both to the
 * view. The role request is enqueued, and its callback either saves the role id and passes it to
 * the view or shows a dialog. The badge count is fetched on the IO dispatcher.
 */
package prineto

import android.content.Context
import api.AuthorityApi
import api.StoreDeviceApi
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAuthorityData
import app.insurance.reason.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import retrofit2.Call
import retrofit2.Response

/**
 * [PrineToPresenter]
 * 급여 관리 메인 프레젠터, 권한 값 있는 데이터를 저장함.
 * @property mContext
 * @property mGetAuthorityApi
 * @property mRetrofitSeldaLinSettingApi
 */
class PrineToPresenter(
    private val mContext: Context,
    private val mPrineToView: PrineToView
) : PrineToContract {

    /**
     * Each API client is built lazily, from a new ServiceProvider, on the first request that needs
     * it.
     */
    private val mGetAuthorityApi: AuthorityApi by lazy { createAuthorityApi() }

    private val mRetrofitSeldaLinSettingApi: StoreDeviceApi by lazy { createSeldaLinSettingApi() }

    private fun createAuthorityApi(): AuthorityApi =
        ServiceProvider().getAuthorityApi()

    private fun createSeldaLinSettingApi(): StoreDeviceApi =
        ServiceProvider().getStoreDeviceApi()

    override suspend fun getBadgeCount() {
        // A missing store id becomes null and is passed to the request as null.
        val storeId = AppPreferences.getStoreId(mContext)?.toInt()
        withContext(Dispatchers.IO) {
            when (val result = safeApiCall(
                { mRetrofitSeldaLinSettingApi.getBadgeCount(storeId, RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_BADGE_COUNT, null)) },
                mPrineToView,
                mContext
            )) {
                is ApiResult.ApiSuccess -> {
                    // This runs inside withContext(Dispatchers.IO), so the view is called off the
                    // main thread. An ApiError leaves the view unchanged.
                    mPrineToView.badgeCountShow(result.data.data)

                }

                is ApiResult.ApiError -> {

                }
            }
        }
    }

    /**
     * [getUserAuthority]
     * 권한 받는 함수.
     */
    override fun getUserAuthority() {
        val companyId = AppPreferences.getCompanyId(mContext)?.toInt()
        val storeId = AppPreferences.getStoreId(mContext)?.toInt()
        val call = mGetAuthorityApi.getStaffRole(
            header = RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.GET_AUTHORITY,
                null
            ),
            companyId,
            storeId
        )
        // enqueue returns at once, and the reply arrives later in AuthorityResponseCallback,
        // tagged with the endpoint path.
        call.enqueue(AuthorityResponseCallback(ApiEndpoint.GET_AUTHORITY.path, this, mPrineToView, mContext))
    }

    class AuthorityResponseCallback(
        tag: String,
        private val presenter: PrineToPresenter,
        view: PrineToView,
        context: Context
    ) : ApiCallback<ResponseGetAuthorityData>(
        view, context, tag
    ) {
        override fun onResponse(
            call: Call<ResponseGetAuthorityData>,
            response: Response<ResponseGetAuthorityData>
        ) {
            // A failed HTTP status, an empty body or a returnCode other than 200 counts as
            // failure. For example, HTTP 200 with returnCode 401 shows the server's returnMessage,
            // or the fixed fallback text when there is none.
            if (response.isSuccessful.not() || response.body() == null || response.body()?.returnCode != 200) {
                presenter.mPrineToView.showDialog(
                    "", response.body()?.returnMessage ?: "권한 저장 중 오류발생하였습니다."
                )
            } else {
                // The role id is saved as text before the view is told, so anything reading
                // preferences afterwards sees it.
                AppPreferences.setUserRoleId(presenter.mContext, response.body()!!.data.toString())
                presenter.mPrineToView.getUserRoleId(response.body()!!.data)
            }

        }
    }
}
