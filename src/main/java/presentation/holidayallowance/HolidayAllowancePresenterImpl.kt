/*
 * Connects the holiday allowance view to the payday API: one call saves the weekly pay settings
 * and one fetches them. Each call signs its headers with RequestSigner for its own endpoint, sends
 * the payroll store id read at construction, and enqueues a Retrofit call. Each call's ApiCallback
 * subclass handles successful responses itself and passes any other response to the base
 * ApiCallback. The progress bar and closing the screen with a result only happen when the view is
 * a BaseActivity.
 */
package presentation.holidayallowance

import android.app.Activity
import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseBasicPayday
import com.bradarex.albamowner.network.payday.data.response.ResponseGetHolidayAllowanceData
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response
import logging.Logger

class HolidayAllowancePresenterImpl(
    private val mContext: Context,
    private val mHolidayAllowanceView: HolidayAllowanceView,
) : HolidayAllowancePresenter {

    /**
     * Built on first use, so the API client is created by whichever of the two methods runs first.
     */
    private val mRetrofitPrineToApi: PrineToApi by lazy { createPrineToApi() }
    /**
     * Read once when the presenter is built, so a later change to the stored payroll store id is
     * not seen by this instance; it is null when the preference is absent, and that null is sent
     * as is.
     */
    private val mPayrollStoreId: Int? = AppPreferences.getPayrollStoreId(mContext)?.toInt()


    private fun createPrineToApi(): PrineToApi {
        return ApiServiceFactory().getPrineToApi()
    }

    override fun editHolidayAllowance(
        monthlyWeeklyPayId: String,
        dailyWeeklyPayId: String,
        hourlyWeeklyPayId: String,
        weeklyPay: String,
        monthlyPayDay: Int,
        dailyPayDay: Int,
        hourlyPayDay: Int,
        detailTimeOption: String,
        detailDayOption: String,
        retireShortageOption: String,
        retirePayMonths: Int,
        retireNextShortageOption: String,
        lastPayOption: String,
        calcTimeOption: String,
        calcDayOption: String
    ) {
        // The view is an interface, so activity-only calls such as the progress bar are guarded by
        // this type check.
        if (mHolidayAllowanceView is BaseActivity) {
            mHolidayAllowanceView.showProgressBar()
        }
        // The three pay-day ints are sent as the weekly pay flags, and retirePayMonths is sent as
        // the retire shortage value.
        val request = PrineToApi.buildHolidayAllowanceBody(
            monthlyWeeklyPayId = monthlyWeeklyPayId,
            dailyWeeklyPayId = dailyWeeklyPayId,
            hourlyWeeklyPayId = hourlyWeeklyPayId,
            weeklyPay = weeklyPay,
            monthlyWeeklyPayFlag = monthlyPayDay,
            dailyWeeklyPayFlag = dailyPayDay,
            hourlyWeeklyPayFlag = hourlyPayDay,
            detailTimeOption = detailTimeOption,
            detailDayOption = detailDayOption,
            retireShortageOption = retireShortageOption,
            retireShortageValue = retirePayMonths,
            retireNextShortageOption = retireNextShortageOption,
            lastPayOption = lastPayOption,
            calcTimeOption = calcTimeOption,
            calcDayOption = calcDayOption

        )
        // Headers are built for the EDIT_HOLIDAY_ALLOWANCE endpoint, so the signing matches the
        // call being made.
        mRetrofitPrineToApi.updateWeeklyPaySettings(
            headers = RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.EDIT_HOLIDAY_ALLOWANCE,
                null
            ),
            body = request,
            payrollStoreId = mPayrollStoreId
        )
            .enqueue(object : ApiCallback<ResponseBasicPayday>(mHolidayAllowanceView, mContext) {
                override fun onResponse(
                    call: Call<ResponseBasicPayday>,
                    response: Response<ResponseBasicPayday>
                ) {
                    // The progress bar is hidden before the result is checked, so it goes away on
                    // success and on error responses alike.
                    if (mHolidayAllowanceView is BaseActivity) {
                        mHolidayAllowanceView.hideProgressBar()
                    }
                    // Success needs both a 2xx status and a non-null body; a 2xx with an empty
                    // body goes to the base error handling.
                    if (response.isSuccessful && response.body() != null) {
                        if (mHolidayAllowanceView is BaseActivity) {
                            // RESULT_OK tells the activity that opened this screen that the
                            // settings were saved, and finish closes the screen.
                            mHolidayAllowanceView.setResult(Activity.RESULT_OK)
                            mHolidayAllowanceView.finish()
                        }
                    } else {
                        // Error responses are left to the base ApiCallback, which was given the
                        // view and context.
                        super.onResponse(call, response)
                    }
                }
            })
    }

    override fun getHolidayAllowance() {
        // Unlike the save call, this load shows no progress bar.
        mRetrofitPrineToApi.getWeeklyPaySettings(
            RequestSigner.buildHeaders(
                mContext,
                ApiEndpoint.GET_HOLIDAY_ALLOWANCE,
                null
            ), payrollStoreId = mPayrollStoreId
        )
            .enqueue(object : ApiCallback<ResponseGetHolidayAllowanceData>(mHolidayAllowanceView, mContext) {
                override fun onResponse(
                    call: Call<ResponseGetHolidayAllowanceData>,
                    response: Response<ResponseGetHolidayAllowanceData>
                ) {
                    if (response.isSuccessful && response.body() != null) {

                        // The body was checked for null just above, so checkNotNull is not
                        // expected to throw here.
                        val responseApiPayroll = checkNotNull(response.body())
                        Logger.log("responseApiPayroll확인!! " + response.body()!!.toString())
                        val holidayAllowance = responseApiPayroll.data

                        // When the response has no data list, the view is not called and keeps
                        // whatever it showed before.
                        if (holidayAllowance != null) {
                            mHolidayAllowanceView.holidayAllowanceData(holidayAllowance)
                        }

                    } else {
                        super.onResponse(call, response)
                    }
                }
            })
    }


}
