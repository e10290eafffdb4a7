/*
 * Saves and loads a store's salary-day settings through a lazily built Retrofit service, then
 * reports back to the view. Both calls sign their headers with the endpoint they hit, and both
 * take the store id kept in app preferences. Saving wraps the request in the base activity's
 * progress popup and closes the screen once the server answers successfully. Loading hands the
 * body's response part to the view. Error replies in either call are passed on to the shared
 * ApiCallback handling.
 */
package app.payday

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.payday.api.PrineToApi
import logging.Logger.log
import com.bradarex.albamowner.network.payday.data.response.ResponseGetSalaryDayData
import app.network.data.ApiEndpoint
import net.sydalor.BaseResponse
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

class SalaryDayPresenterImpl(
    private val mContext: Context,
    private val mSalaryDayView: SalaryDayView
) : SalaryDayPresenter {

    /**
     * Built on first use, so constructing the presenter does no network setup.
     */
    private val mRetrofitPrineToApi by lazy { createRetrofitPrineToApi() }

    private fun createRetrofitPrineToApi() = ApiServiceFactory().getPrineToApi()


    override fun editSalaryDay(
        payMethod: String,
        payMonthDay: String,
        payWeekDay: String,
        payHolidayMethod: String,
        calcMonthStartMonth: String,
        calcMonthStartDay: String,
        calcMonthEndMonth: String,
        calcMonthEndDay: String,
    ) {
        // The progress popup exists only on BaseActivity, so a view of any other type skips it.
        if (mSalaryDayView is BaseActivity) {
            mSalaryDayView.showProgressBar()
        }
        val body = PrineToApi.buildSalaryDayBody(
            payMethod,
            payMonthDay,
            payWeekDay,
            payHolidayMethod,
            calcMonthStartMonth,
            calcMonthStartDay,
            calcMonthEndMonth,
            calcMonthEndDay
        )
        // Null when no setting id is stored; the request still goes out, with a null id.
        val storeId = AppPreferences.getSalaryDaySettingId(mContext)?.toInt()
        mRetrofitPrineToApi.updateSalarySettings(
            RequestSigner.instance.buildHeaders(
                mContext, ApiEndpoint.EDIT_SALARY_DAY, null
            ),
            body, storeId
        ).enqueue(object : ApiCallback<BaseResponse>(mSalaryDayView, mContext) {
            // The popup is hidden before branching, so it goes away on both success and error
            // replies.
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                (mSalaryDayView as? BaseActivity)?.hideProgressBar()
                // Success needs both a 2xx status and a non-null body; anything else is handed to
                // the base callback.
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayrollEdit = response.body()!!
                    log("responseApiPayrollEdit확인!! $responseApiPayrollEdit")
                    (mSalaryDayView as? BaseActivity)?.finish()
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    override fun getSalaryDay() {
        val storeId = AppPreferences.getSalaryDaySettingId(mContext)?.toInt()
        mRetrofitPrineToApi.getSalarySettings(
            RequestSigner.instance.buildHeaders(
                mContext, ApiEndpoint.GET_SALARY_DAY, null
            ),
            storeId
        ).enqueue(object : ApiCallback<ResponseGetSalaryDayData>(mSalaryDayView, mContext) {
            override fun onResponse(call: Call<ResponseGetSalaryDayData>, response: Response<ResponseGetSalaryDayData>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayroll = checkNotNull(response.body())
                    log("responseApiPayroll확인!! ${response.body()!!.response}")
                    // A body whose response part is null is logged but leaves the view untouched.
                    responseApiPayroll.response?.let { mSalaryDayView.salaryDayData(it) }
                } else {
                    super.onResponse(call, response)
                }

            }
        })
    }

}
