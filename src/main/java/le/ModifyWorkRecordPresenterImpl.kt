/*
 * Loads the details of a commute time change request and sends an action on it through
 * CommuteTimeChangeApi. Each call shows the view's progress bar if the view is a BaseActivity,
 * then enqueues the request. Its callback hides the bar first and passes failures to ApiCallback's
 * own onResponse. On success it either hands the request list to the view or closes the activity
 * with RESULT_OK.
 */
package le

import android.app.Activity
import android.content.Context
import api.CommuteTimeChangeApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseChangeCommuteTimeInfoData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseUpdateCommuteTimeData
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

class ModifyWorkRecordPresenterImpl(
    private val mContext: Context,
    private val mModifyWorkRecordView: ModifyWorkRecordView
) : ModifyWorkRecordPresenter {

    /**
     * Built on first use from a new ServiceProvider, so constructing the presenter makes no
     * client.
     */
    private val mCommuteTimeChangeApi: CommuteTimeChangeApi by lazy { ServiceProvider().getCommuteTimeChangeApi() }

    /**
     * The parameter order differs from the body builder's, which takes the request id before the
     * store id.
     */
    override fun changeCommuteTimeInfo(storeId: Int, rollsModifyRequestId: Int) {
        if (mModifyWorkRecordView is BaseActivity) {
            mModifyWorkRecordView.showProgressBar()
        }
        val api = ApiEndpoint.CHANGE_COMMUTE_TIME_INFO
        val body = CommuteTimeChangeApi.buildCommuteTimeRequestInfoBody(rollsModifyRequestId, storeId)
        // The headers and the callback's path come from the same endpoint; onFailure is not
        // overridden, so transport errors are left to ApiCallback alone.
        mCommuteTimeChangeApi.getCommuteTimeRequestInfo(RequestSigner.buildHeaders(mContext, api, null), body)
            .enqueue(object : ApiCallback<ResponseChangeCommuteTimeInfoData>(mModifyWorkRecordView, mContext, api.path) {
                override fun onResponse(
                    call: Call<ResponseChangeCommuteTimeInfoData>,
                    response: Response<ResponseChangeCommuteTimeInfoData>
                ) {
                    if (mModifyWorkRecordView is BaseActivity) {
                        mModifyWorkRecordView.hideProgressBar()
                    }
                    val body = response.body()
                    // HTTP errors, a missing body and any returnCode other than 200 (an HTTP 200
                    // carrying returnCode 400, say) all go to ApiCallback's handling, and the view
                    // is not called.
                    if (!response.isSuccessful || body == null || body.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    // A null list reaches the view as an empty one.
                    mModifyWorkRecordView.changeCommuteTimeInfo(body.requestRollsList ?: arrayListOf())
                }
            })
    }

    override fun changeCommuteTimeInfoUpdate(action: Int, rollsModifyRequestId: Int, storeId: Int) {
        if (mModifyWorkRecordView is BaseActivity) {
            mModifyWorkRecordView.showProgressBar()
        }
        val api = ApiEndpoint.UPDATE_COMMUTE_TIME
        val body = CommuteTimeChangeApi.buildUpdateCommuteTimeBody(action, rollsModifyRequestId, storeId)
        mCommuteTimeChangeApi.updateCommuteTime(RequestSigner.buildHeaders(mContext, api, null), body)
            .enqueue(object : ApiCallback<ResponseUpdateCommuteTimeData>(mModifyWorkRecordView, mContext, api.path) {
                override fun onResponse(
                    call: Call<ResponseUpdateCommuteTimeData>,
                    response: Response<ResponseUpdateCommuteTimeData>
                ) {
                    if (mModifyWorkRecordView is BaseActivity) {
                        mModifyWorkRecordView.hideProgressBar()
                    }
                    // With no body the safe call gives null, which is not 200, so that case also
                    // takes the failure path.
                    if (!response.isSuccessful || response.body()?.returnCode != 200) {
                        super.onResponse(call, response)
                        return
                    }
                    // The request list reloads on RESULT_OK.
                    if (mModifyWorkRecordView is Activity) {
                        // A view that is not an Activity gets no sign of success here.
                        mModifyWorkRecordView.setResult(Activity.RESULT_OK)
                        mModifyWorkRecordView.finish()
                    }
                }
            })
    }
}
