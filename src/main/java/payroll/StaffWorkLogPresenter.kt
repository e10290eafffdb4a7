/*
 * Drives the payroll staff work-log screen, loading the logged work times and then saving edits,
 * validating the process and confirming it. Loading is two calls in a row: getStaffWorkLog fetches
 * the process status and, if staff are listed, getUpdatedStaffWorkLogData fetches the work times
 * and passes both results to the view. Saving is a chain of four calls: postUpdatedStaffWorkLog,
 * then processValidationCheck, then pageInfo, then one of the two confirm methods. Each step
 * starts the next only from its success branch, so an error ends the chain with a dialog. When the
 * view is a BaseActivity, its progress bar and finish() are driven from these callbacks.
 */
package payroll

import android.content.Context
import android.widget.Toast
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PaydayProcessApi
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPageInfo
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValidationResullt
import com.bradarex.albamowner.network.payday.data.response.ResponseHaveConfirmor
import com.bradarex.albamowner.network.payday.data.response.ResponseHaveNoConfirmor
import com.bradarex.albamowner.network.payday.data.response.ResponsePostUpdateWorkData
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionUpdatedDataForPayroll
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

/**
 * All work runs in asynchronous Retrofit callbacks, and results reach mStaffWorkLogView only
 * through showDialog, getStaffWorkLogData, or the BaseActivity methods when the smart cast to
 * BaseActivity succeeds.
 */
class StaffWorkLogPresenter(private val mContext: Context, private val mStaffWorkLogView: PayrollView) :
    PayrollPresenter {

    /**
     * The API is built by the companion's createPayrollApi on first access and reused by every
     * request this presenter makes afterwards.
     */
    private val payrollTabApi: PaydayProcessApi by lazy { createPayrollApi() }

    /**
     * Every request in this class goes through this accessor, so they all share the one lazily
     * created instance.
     */
    private fun getPayrollApi(): PaydayProcessApi {
        return payrollTabApi
    }

    /**
     * Last step of the save chain, reached from pageInfo when the current process lists confirmors
     * and a confirmor id is stored in AppPreferences.
     */
    fun confirmWithConfirmor(processId: Int, page: Int, confirmorId: Int) {
        /**
         * 2. 컨펌머가 있는 경우 update_confirmor
         */
        val updateConfirmor = getPayrollApi().updateConfirmor(
            processId, page, confirmorId,
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.CONFIRM_WITH_CONFIRMOR, null)
        )

        // Every outcome hides the progress bar that postUpdatedStaffWorkLog showed and that stayed
        // up through the intermediate steps.
        updateConfirmor.enqueue(object : ApiCallback<ResponseHaveConfirmor?>(mStaffWorkLogView, mContext) {
            override fun onResponse(call: Call<ResponseHaveConfirmor?>, response: Response<ResponseHaveConfirmor?>) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        // On success the screen closes, but only when the view is a BaseActivity;
                        // otherwise nothing visible happens.
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar()
                            mStaffWorkLogView.finish() }
                    } else {
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                        // A server message that exactly matches this fixed text is replaced with a
                        // fixed permission message; any other message is shown as received, and a
                        // null error shows the text "null".
                        if (response.body()!!.error?.message == "해당 유저가 없습니다.") {
                            mStaffWorkLogView.showDialog("", "프로세스 처리완료 권한이 없습니다.")
                        }
                        else {
                            mStaffWorkLogView.showDialog("", response.body()!!.error?.message.toString())
                        }
                    }
                } else {
                    if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                    // A non-2xx status or an empty body shows a dialog built from errorBody().
                    mStaffWorkLogView.showDialog("", response.errorBody().toString())
                }
            }
        })
    }

    /**
     * 3. 컨펌이 없는 경우 updateProcess()
     */
    fun confirmWithNoConfirmor(processId: Int, page: Int) {
        // Reached from pageInfo when the current process lists no confirmors, so no confirmor id
        // is sent.
        val updateProcess = getPayrollApi().updateProcess(
            processId, page,
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.CONFIRM_WITH_NO_CONFIRMOR, null)
        )

        updateProcess.enqueue(object : ApiCallback<ResponseHaveNoConfirmor?>(mStaffWorkLogView, mContext) {
            override fun onResponse(call: Call<ResponseHaveNoConfirmor?>, response: Response<ResponseHaveNoConfirmor?>) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar()
                            mStaffWorkLogView.finish()
                            // Unlike confirmWithConfirmor, success here also shows a short toast
                            // through mContext after finishing.
                            Toast.makeText(mContext, "프로세스 컨펌완료", Toast.LENGTH_SHORT).show() }
                    } else {
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                        mStaffWorkLogView.showDialog("", response.body()!!.error?.message.toString())
                    }
                } else {
                    if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                    mStaffWorkLogView.showDialog("", response.errorBody().toString())
                }
            }
        })
    }


    /**
     * The same processId is passed in both id positions of getProcessStatus, after the signed
     * headers.
     */
    override fun getStaffWorkLog(processId: Int) {
        val getStaffWorkLogData = getPayrollApi().getProcessStatus(
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.GET_STAFF_WORK_LOG_FOR_PAYROLL, null), processId, processId)

        getStaffWorkLogData.enqueue(object : ApiCallback<ResponseWorkConditionDataForPayroll?>(mStaffWorkLogView, mContext) {
            override fun onResponse(call: Call<ResponseWorkConditionDataForPayroll?>,
                                    response: Response<ResponseWorkConditionDataForPayroll?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // A body counts as successful only when success is true and error is null;
                    // either check failing shows the error message instead.
                    if (response.body()!!.success && response.body()!!.error == null) {
                        // The second request is made only when the work-time list has entries; an
                        // empty list stops the load with a fixed dialog.
                        if(response.body()!!.data.payroll_process_work_time_list.isNotEmpty()){
                            getUpdatedStaffWorkLogData(processId, response.body()!!.data)
                        } else {
                            mStaffWorkLogView.showDialog("", "직원이 없습니다.")
                        }
                    } else {
                        mStaffWorkLogView.showDialog("", response.body()!!.error?.message.toString())
                    }
                } else {
                    mStaffWorkLogView.showDialog("", response.errorBody().toString())
                }
            }

        })
    }

    /**
     * Second half of the load, which receives the first response's data as beforeData so that the
     * view gets the before and updated data together.
     */
    fun getUpdatedStaffWorkLogData(processId: Int,
                                   beforeData: ResponseWorkConditionDataForPayroll.ResponseData
    ) {
        // The store id is read from AppPreferences on each call; a missing id falls back to 0
        // before it is sent.
        val getUpdatedStaffWorkLogData = getPayrollApi().getWorkTimes(
            (AppPreferences.getPayrollStoreId(mContext)?.toInt()?: 0),
            processId, RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.GET_STAFF_WORK_TIME, null)
        )
        // The progress bar is shown before the request is queued and is hidden first thing in
        // onResponse, so it covers the whole request.
        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.showProgressBar() }
        getUpdatedStaffWorkLogData.enqueue(object: ApiCallback<ResponseWorkConditionUpdatedDataForPayroll?>(mStaffWorkLogView, mContext){
            override fun onResponse(
                call: Call<ResponseWorkConditionUpdatedDataForPayroll?>,
                res: Response<ResponseWorkConditionUpdatedDataForPayroll?>
            ) {
                if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                if (res.isSuccessful && res.body() != null) {
                    if (res.body()!!.success && res.body()!!.error == null) {
                        // Both the status data from getStaffWorkLog and these work times are
                        // handed to the view in a single call.
                        mStaffWorkLogView.getStaffWorkLogData(beforeData, res.body()!!.data)
                    } else {
                        mStaffWorkLogView.showDialog("", res.body()!!.error?.message.toString())
                    }
                } else {
                    mStaffWorkLogView.showDialog("", res.errorBody().toString())
                }
            }
        })
    }

    /**
     * Reads the page info to choose between the two confirm methods, and is also the third step of
     * the save chain.
     */
    override fun pageInfo(processId: Int, page: Int,) {
        val callback = getPayrollApi().getPageInfo(
            processId, page,
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.GET_PAGE_INFO, null)
        )
        // The stored id is read once, when the request is queued, and a stored value that does not
        // parse as an Int becomes null.
        val confirmorId = AppPreferences.getConfirmorId(mContext)?.toIntOrNull()

        callback.enqueue(object : ApiCallback<ResponseGetPageInfo?>(mStaffWorkLogView, mContext) {
            override fun onResponse(call: Call<ResponseGetPageInfo?>, response: Response<ResponseGetPageInfo?>) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success && response.body()!!.error == null) {
                        /**
                        2. 현재 프로세스에 컨펌워가 있는 경우
                            >> confirmWithConfirmor() 실행
                        **/
                        if (response.body()!!.response.presentProcessConfirmors != null &&
                            response.body()!!.response.presentProcessConfirmors!!.isNotEmpty()
                        ) {

                            // Reached only when presentProcessConfirmors is non-null and
                            // non-empty. With a parsed id, for example a stored "42", the chain
                            // continues as confirmWithConfirmor(processId, page, 42); otherwise
                            // the chain stops and shows an error dialog.
                            if (confirmorId != null && AppPreferences.getConfirmorId(mContext) != "null") {
                                /**
                                 * 2-1. AppPreferences의 confirmor id가 있는 경우
                                 *     >> 해당 id를 confirmWithConfirmor() 로 전달
                                 * **/
                                confirmWithConfirmor(processId, page, confirmorId)
                            } else {
                                if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                                mStaffWorkLogView.showDialog("", "컨펌머 확인중 에러 발생")
                            }
                        /**
                        3. 현재 프로세스에 컨펌워가 없는 경우
                            >> confirmWithNoConfirmor() 실행
                        * **/
                        } else {
                            // A null or empty confirmor list takes this branch.
                            confirmWithNoConfirmor(processId, page)
                        }

                    } else {
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                        mStaffWorkLogView.showDialog("", response.body()!!.error?.message.toString())
                    }
                } else {
                    if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                    mStaffWorkLogView.showDialog("", response.errorBody().toString())
                }

            }
        })
    }

    /**
     * Start of the save chain: the work times are posted, and the checked and unchecked staff id
     * lists are held until the validation request that follows.
     */
    override fun postUpdatedStaffWorkLog(processId: Int, page: Int, checkedStoreStaffIdList:ArrayList<Int>,
                                         uncheckedStoreStaffIdList: ArrayList<Int>
    ) {
        // The progress bar shown here stays visible through validation and pageInfo and is hidden
        // only by an error branch or by the final confirm callback.
        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.showProgressBar() }
        val updatedStaffWorkLog = getPayrollApi().updateWorkTimes(
            (AppPreferences.getPayrollStoreId(mContext)?.toInt()?: 0),
            processId, RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.POST_STAFF_WORK_TIME, null)
        )
        updatedStaffWorkLog.enqueue(object: ApiCallback<ResponsePostUpdateWorkData?>(mStaffWorkLogView, mContext){
            override fun onResponse(call: Call<ResponsePostUpdateWorkData?>,
                                    res: Response<ResponsePostUpdateWorkData?>
            ) {
                if (res.isSuccessful && res.body() != null) {
                    if (res.body()!!.success && res.body()!!.error == null) {
                        // The page argument and both id lists are passed on unchanged.
                        processValidationCheck(processId, page, checkedStoreStaffIdList, uncheckedStoreStaffIdList)
                    } else {
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                        // The dialog puts the error status in front of the message, so an error
                        // with status 400 shows "400" followed by the suffix and then the message.
                        mStaffWorkLogView.showDialog("", res.body()!!.error?.status.toString() + "에러 : " +
                                "${res.body()!!.error?.message}")
                    }
                } else {
                    if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                    mStaffWorkLogView.showDialog("", res.errorBody().toString())
                }
            }
        })
    }

    /**
     * Sends the checked and unchecked staff id lists for validation and, if the server accepts
     * them, continues the chain with pageInfo.
     */
    override fun processValidationCheck(processId: Int,
                                        page: Int,
                                        checkedStoreStaffIdList: ArrayList<Int>,
                                        uncheckedStoreStaffIdList: ArrayList<Int>
    ) {
        // This request always uses page 1, whatever page was passed in, and the request body is
        // built from the two lists by PaydayProcessApi.buildZeroValidationRequest.
        val callback = getPayrollApi().validateProcess(
            processId, 1,
            PaydayProcessApi.buildZeroValidationRequest(checkedStoreStaffIdList, uncheckedStoreStaffIdList),
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.PROCESS_VALIDATION_CHECK, null)
        )


        callback.enqueue(object : ApiCallback<ResponseGetValidationResullt?>(mStaffWorkLogView, mContext) {
            override fun onResponse(call: Call<ResponseGetValidationResullt?>,
                                    response: Response<ResponseGetValidationResullt?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        // Only the success flag is checked here, unlike the other callbacks, which
                        // also require error to be null.
                        pageInfo(processId, 1)
                    } else {
                        if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                        mStaffWorkLogView.showDialog("", response.body()!!.error?.message.toString())
                    }
                } else {
                    if (mStaffWorkLogView is BaseActivity) { mStaffWorkLogView.hideProgressBar() }
                    mStaffWorkLogView.showDialog("", response.errorBody().toString())
                }
            }
        })
    }

    companion object {
        /**
         * Each call builds a new service from a new ApiServiceFactory; the lazy payrollTabApi
         * makes this run once per presenter.
         */
        private fun createPayrollApi(): PaydayProcessApi {
            return ApiServiceFactory().getPaydayProcessApi()
        }
    }

}
