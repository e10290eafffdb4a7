/*
 * Drives two server calls for the ValteRio screen. downloadExcel posts a signed export request for
 * the stored store id and the given time range. On returnCode 200 it passes the returned download
 * URL to the view's suspend saveFileUsingMediaStore on an IO coroutine. getUserAuthority sends the
 * stored user and store ids to the staff-role endpoint, and AuthorityResponseHandler handles the
 * reply. Each API client is built lazily on first use and kept for the presenter's lifetime.
 */
package valterio

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import api.AuthorityApi
import api.ExcelExportApi
import com.bradarex.albamowner.network.tellavex.data.response.ResponseExcelExportData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class ValteRioPresenter(val mContext: Context, val mExportView: ValteRioView) :
    ValteRioCallback {

    // Download Excel
    private val mRetrofitExcelExportApi by lazy {
        createExcelExportApi()
    }

    private fun getExcelExportApi(): ExcelExportApi {
        return mRetrofitExcelExportApi
    }

    private fun createExcelExportApi(): ExcelExportApi {
        return ServiceProvider().getExcelExportApi()
    }

    // call Api
    private val mGetAuthorityApi by lazy {
        createAuthorityApi()
    }

    private fun getAuthorityApi(): AuthorityApi {
        return mGetAuthorityApi
    }

    private fun createAuthorityApi(): AuthorityApi {
        return ServiceProvider().getAuthorityApi()
    }

    override fun downloadExcel(startDate: Long, endDate: Long) {
        val storeIdString = AppPreferences.getStoreId(mContext)
        // A non-numeric stored id makes toInt throw NumberFormatException; only a null id reaches
        // the error dialog below.
        val storeIdInt = storeIdString?.toInt()

        // 스토어Id 조회 성공
        if (storeIdInt != null) {

            val type = 1


            // Building the Call sends nothing; Retrofit only issues the request when enqueue runs,
            // after the progress bar is shown.
            val call = getExcelExportApi().exportExcel(
                    RequestSigner.buildHeaders(mContext, ApiEndpoint.EXCEL_FILE_DOWNLOAD, null),
                    ExcelExportApi.buildExcelExportBody(startDate, endDate, type, storeIdInt)
            )


            // Download Excel
            val endpoint = ApiEndpoint.EXCEL_FILE_DOWNLOAD
            // Show Progressbar
            if (mExportView is BaseActivity) mExportView.showProgressBar()

            // On Android, Retrofit runs enqueue callbacks on the main thread, so the progress bar
            // can be hidden directly before the reply is checked.
            call.enqueue(
                    object : ApiCallback<ResponseExcelExportData>(mExportView, mContext, endpoint.path) {
                        override fun onResponse(
                            call: Call<ResponseExcelExportData>,
                            response: Response<ResponseExcelExportData>
                        ) {
                            // Hide ProgressBar
                            if (mExportView is BaseActivity) mExportView.hideProgressBar()

                            // Only a 2xx reply whose body has returnCode 200 counts as success.
                            // Anything else, including HTTP errors, is passed to ApiCallback's own
                            // handling in the else branch.
                            if (response.isSuccessful && response.body() != null
                                    && response.body()!!.returnCode != null && response.body()!!.returnCode == 200
                            ) {

                                // saveFileUsingMediaStore suspends, so it starts in a new IO
                                // coroutine instead of running inside the callback. onResponse
                                // returns before the save finishes.
                                CoroutineScope(Dispatchers.IO).launch {
                                    mExportView.saveFileUsingMediaStore(downloadUrl = response.body()!!.download_url)
                                }


                            } else {
                                super.onResponse(call, response)
                            }
                        }
                    }
            )
        }

        // 스토어Id 조회 실패
        else {
            mExportView.showDialog(
                "", "스토어Id 조회중 에러가 발생하였습니다."
            )
        }
    }

    override fun getUserAuthority() {
        val userIdString = AppPreferences.getUserId(mContext)
        // A missing id reaches getStaffRole as null, while a non-numeric stored id throws here.
        val userIdInt = userIdString?.toInt()
        val storeIdString = AppPreferences.getStoreId(mContext)
        val storeIdInt = storeIdString?.toInt()

        val endpoint = ApiEndpoint.GET_AUTHORITY
        val url = endpoint.path
        val request = getAuthorityApi().getStaffRole(RequestSigner.buildHeaders(mContext, endpoint, null), userIdInt, storeIdInt)

        // The handler receives this presenter so it can reach mContext and mExportView.
        request.enqueue(AuthorityResponseHandler(url, this, mExportView, mContext))
    }
}
