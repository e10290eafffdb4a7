/*
 * Sends working-condition edits and loads the current conditions through a lazily built API
 * client, both scoped to the payroll store id read from preferences at construction. Each call
 * signs headers for its endpoint, enqueues asynchronously and, on a successful response with a
 * body, acts on the view; any other response goes to the ApiCallback base handling. Editing shows
 * and hides a progress bar and closes the screen with RESULT_OK, but only when the view is a
 * BaseActivity.
 */
package valnevik

import android.app.Activity
import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import logging.Logger
import net.sydalor.BaseResponse
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

class ValneVikPresenterImpl(private val mContext : Context, private val mValneVikView: ValneVikView) : ValneVikPresenter {

    /**
     * Created on first use, so building the presenter makes no client.
     */
    private val mRetrofitValneVikApi : PrineToApi by lazy { ApiServiceFactory().getPrineToApi() }
    /**
     * Read once; a missing preference leaves it null, and a non-numeric string makes toInt throw
     * during construction.
     */
    private val mPayrollStoreId = AppPreferences.getPayrollStoreId(mContext)?.toInt()

    override fun editValneVik(monday: Int, tuesday: Int, wednesday: Int, thursday: Int, friday: Int, saturday: Int, sunday: Int, workStartHour: String, workEndHour: String, breakTimeOption: String, breakTimeWorkHour: String, breakTimeWorkRestMinute: String, breakTimeSpecifyCount: Int, breakTimeSpecifyTimeJson: ArrayList<ResponseGetValneVikData.BreakTime>, workSalaryType: Int, workSalaryAmount: Int, workSalaryUnit: Int, workAllowance: Int, workNightAllowance: Int, workHolidayAllowance: Int, workSalaryOption: String, workRoundPayType: Int, workRoundPay: String) {
        if (mValneVikView is BaseActivity) mValneVikView.showProgressBar()
        val body = PrineToApi.buildValneVikBody(monday, tuesday, wednesday, thursday, friday, saturday, sunday, workStartHour, workEndHour, breakTimeOption, breakTimeWorkHour, breakTimeWorkRestMinute, breakTimeSpecifyCount, breakTimeSpecifyTimeJson, workSalaryType, workSalaryAmount, workSalaryUnit, workAllowance, workNightAllowance, workHolidayAllowance, workSalaryOption, workRoundPayType, workRoundPay)
        // Headers are signed for the edit endpoint; the store id sent may be null.
        val call = mRetrofitValneVikApi.updateValneVik(RequestSigner.buildHeaders(mContext, ApiEndpoint.EDIT_WORKING_CONDITIONS, null),body,mPayrollStoreId)
        call.enqueue(object : ApiCallback<BaseResponse>(mValneVikView, mContext) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // Hidden before the status check so that error responses also clear it.
                if (mValneVikView is BaseActivity) mValneVikView.hideProgressBar()
                if (response.isSuccessful && response.body() != null) {
                    response.body()!!.let {
                        Logger.debug("responseApiPayrollEdit확인!! " + it)
                        if(mValneVikView is BaseActivity){
                            // Sets the result before finishing, so the calling screen receives
                            // RESULT_OK.
                            mValneVikView.setResult(Activity.RESULT_OK)

                            mValneVikView.finish()
                        }


                    }
                }else{
                    // Unsuccessful or empty responses are left to ApiCallback's own handling.
                    super.onResponse(call, response)
                }
            }
        })
    }

    override fun getValneVik() {
        val call = mRetrofitValneVikApi.getValneVik(RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_WORKING_CONDITIONS, null), mPayrollStoreId)
        call.enqueue(object : ApiCallback<ResponseGetValneVikData>(mValneVikView, mContext) {
            override fun onResponse(call: Call<ResponseGetValneVikData>, response: Response<ResponseGetValneVikData>) {
                if (response.isSuccessful && response.body() != null) {
                    checkNotNull(response.body()).let { response_be ->
                        Logger.debug("responseApiWorking확인!! " + response.body()!!.data)
                        // A null data field is ignored silently, so the view is not called.
                        response_be.data?.let {
                            mValneVikView.valneVikData(it)
                        }
                    }
                }else{
                    super.onResponse(call, response)
                }
            }
        })
    }
}
