/*
 * Fetches the store's status list and saves the commute-open setting through a lazily built
 * EvveTecApi, reporting back to an EvveTecView. Both requests read the store id from
 * AppPreferences, sign their headers with RequestSigner and are enqueued asynchronously, so the
 * nested callbacks do the UI work. The list callback sorts rows by user name, keeps only rows with
 * status 3, buckets them by position and hands the view a flat list of headers and items. The
 * setting callback closes the screen on success.
 */
package app.evvetec

import android.content.Context
import api.EvveTecApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetEvveTecSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetEvveTecStatusListData
import logging.Logger
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class EvveTecPresenterImpl(
    private val mContext: Context,
    val mStaffWorkLogViewPermissionView: EvveTecView)
    :EvveTecPresenter {

    /**
     * Built on first use and then reused by both requests, so ServiceProvider is not called until
     * a request is made.
     */
    private val api : EvveTecApi by lazy { createApi() }
    private fun createApi() : EvveTecApi{
        return ServiceProvider().getEvveTecApi()
    }

    /**
     * The progress bar is shown only when the view is a BaseActivity, and only the callback's
     * success branch hides it.
     */
    override fun getEvveTecStatusList() {
        (mStaffWorkLogViewPermissionView as? BaseActivity)?.showProgressBar()
        // A null store id falls back to "0", so the request is still sent.
        val pcId = AppPreferences.getStoreId(mContext) ?: "0"
        val apiEndpoint : ApiEndpoint = ApiEndpoint.GET_COMMUTE_OPEN_STATUS_LIST

        api.getEvveTecStatusList(
            RequestSigner.buildHeaders(mContext, apiEndpoint, null),
            EvveTecApi.buildEvveTecStatusList(1, pcId)
        ).enqueue(EvveTecStatusListCallback(apiEndpoint.path, this, mStaffWorkLogViewPermissionView, mContext))
    }

    override fun getEvveTecSetting(isOpen : Boolean, evveTecStatusList: ArrayList<EvveTecStatusInfoData>) {
        (mStaffWorkLogViewPermissionView as? BaseActivity)?.showProgressBar()

        // Only rows that carry evveTecStatusInfo become settings. Header rows have none, so
        // the !! below cannot fail after this filter.
        val userIdList = evveTecStatusList
            .filter { it.evveTecStatusInfo != null }
            .map {
                val info = it.evveTecStatusInfo!!
                RequestGetEvveTecSettingData.EvveTecSetting(
                    info.evveTec,
                    info.storeId.toString(),
                    info.userId
                )
            }

        val pcId = AppPreferences.getStoreId(mContext) ?: "0"
        val apiEndpoint : ApiEndpoint = ApiEndpoint.GET_COMMUTE_OPEN_SETTING
        // The same 1 or 0 from isOpen fills both of the first two arguments; for example, isOpen =
        // false sends 0, 0, the store id and one setting per non-header row.
        api.getEvveTecSetting(
            RequestSigner.buildHeaders(mContext, apiEndpoint, null),
            EvveTecApi.buildEvveTecSetting(
                if (isOpen) 1 else 0,
                if (isOpen) 1 else 0,
                pcId,
                userIdList
            )
        ).enqueue(EvveTecSettingCallback(apiEndpoint.path, this, mStaffWorkLogViewPermissionView, mContext))
    }

    /**
     * Reads the view through the presenter rather than keeping its own reference; the view
     * argument is passed only to ApiCallback.
     */
    class EvveTecStatusListCallback(
        url: String,
        private val presenter: EvveTecPresenterImpl,
        view: EvveTecView,
        context: Context
    ) : ApiCallback<ResponseGetEvveTecStatusListData>(view, context, url) {

        // 이름 가나다순 정렬 비교자
        internal class UserNameComparator : Comparator<ResponseGetEvveTecStatusListData.EvveTecStatus> {
            override fun compare(
                o1: ResponseGetEvveTecStatusListData.EvveTecStatus,
                o2: ResponseGetEvveTecStatusListData.EvveTecStatus
            ): Int = compareValues(o1.userName, o2.userName)
        }

        override fun onResponse(
            call: Call<ResponseGetEvveTecStatusListData>,
            response: Response<ResponseGetEvveTecStatusListData>
        ) {
            // Both the HTTP status and the body's returnCode must pass; anything else is handed to
            // ApiCallback's onResponse and the view is not updated here.
            if (response.isSuccessful && response.body()?.returnCode == 200) {
                // A null list is handled the same as an empty result: setEvveTecStatusList is
                // called with false and null.
                response.body()?.evveTecStatusList?.let { statusList ->
                    // 그룹 생성 (Monthly/Daily/Hourly/Unclassified)
                    val infoList = EvveTecStatusInfoList(
                        EvveTecStatusInfoList.EvveTecStatusInfo("monthly", arrayListOf()),
                        EvveTecStatusInfoList.EvveTecStatusInfo("daily", arrayListOf()),
                        EvveTecStatusInfoList.EvveTecStatusInfo("hourly", arrayListOf()),
                        EvveTecStatusInfoList.EvveTecStatusInfo("unclassfied", arrayListOf())
                    )

                    // 가나다순 정렬
                    if (statusList.size > 1) statusList.sortWith(UserNameComparator())

                    // 그룹 분류
                    statusList.forEach { status ->
                        if (status.status == 3) {
                            // statusList was sorted in place before this loop and forEach keeps
                            // that order, so each group stays in name order. Positions 1, 2 and 3
                            // go to hourly, daily and monthly, and any other value goes to
                            // unclassified. Rows whose status is not 3 are dropped.
                            when (status.position) {
                                1 -> infoList.hourly.addStatus(status)
                                2 -> infoList.daily.addStatus(status)
                                3 -> infoList.monthly.addStatus(status)
                                else -> infoList.unclassfied.addStatus(status)
                            }
                        }
                    }

                    // Logs the whole sorted list, including rows the status filter dropped.
                    Logger.debug("evveTecStatusInfoList : $statusList")

                    val view = presenter.mStaffWorkLogViewPermissionView
                    // UI 갱신
                    if (infoList.isEmpty) {
                        // Reached when rows arrived but none had status 3, which gives the same
                        // result as a null list.
                        view.setEvveTecStatusList(false, null)
                    } else {
                        view.setEvveTecStatusList(true, infoList.buildDisplayList())
                    }
                } ?: run {
                    // 리스트 없음 처리
                    presenter.mStaffWorkLogViewPermissionView.setEvveTecStatusList(false, null)
                }

                (presenter.mStaffWorkLogViewPermissionView as? BaseActivity)?.hideProgressBar()
            } else {
                super.onResponse(call, response)
            }
        }
    }

    class EvveTecSettingCallback(
        url: String,
        private val presenter: EvveTecPresenterImpl,
        view: EvveTecView,
        context: Context
    ) : ApiCallback<BaseResponse>(view, context, url) {

        /**
         * On success, hides the progress bar and finishes the activity; if the view is not a
         * BaseActivity, nothing happens.
         */
        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            if (response.isSuccessful && response.body()?.returnCode == 200) {
                (presenter.mStaffWorkLogViewPermissionView as? BaseActivity)?.apply {
                    hideProgressBar()
                    finish()
                }
            } else {
                super.onResponse(call, response)
            }
        }
    }
}
