/*
 * Loads and saves the extra-pay settings for the store id kept in preferences. Both methods use
 * one lazily created API client, build headers per endpoint and enqueue calls whose callbacks
 * extend ApiCallback with the view and context. getOvertimePay hands non-null response data to the
 * view. editOvertimePay shows the progress bar, sends a body built from its twenty arguments,
 * hides the bar on any response and finishes the activity on success. Unsuccessful responses fall
 * back to ApiCallback's own handling.
 */
package overtimepay

import android.content.Context
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.callback.ApiCallback
import app.network.data.ApiEndpoint
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOvertimePayData
import logging.Logger
import net.sydalor.BaseResponse
import network.RequestSigner
import payday.ApiServiceFactory
import retrofit2.Call
import retrofit2.Response

class OvertimePayPresenterImpl(private val mContext: Context, private val mOvertimePayView: OvertimePayView) : OvertimePayPresenter {

    private val mRetrofitOvertimePayApi: PrineToApi by lazy {
        // Created on first use by the companion factory and shared by both requests.
        createRetrofitOvertimePayApi()
    }

    private fun getRetrofitOvertimePayApi(): PrineToApi {
        return mRetrofitOvertimePayApi
    }


    //연장/야간/휴일 수당 데이터 조회
    override fun getOvertimePay() {
        // Unlike editOvertimePay, this read shows no progress bar.
        val call = getRetrofitOvertimePayApi().getExtraPaySettings(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.GET_OVERTIME_PAY, null),
            mPayrollStoreId
        )

        call.enqueue(object : ApiCallback<ResponseGetOvertimePayData>(mOvertimePayView, mContext) {


            override fun onResponse(
                call: Call<ResponseGetOvertimePayData>,
                response: Response<ResponseGetOvertimePayData>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // The condition above already ruled out null, so checkNotNull only narrows the
                    // type here.
                    val responseApiOvertime = checkNotNull(response.body())
                    Logger.d("responseApiOvertime확인!! " + response.body()!!)

                    val data = responseApiOvertime.data

                    // A successful body with null data is dropped without notifying the view.
                    if (data != null) {
                        mOvertimePayView.overtimePayData(data)
                    }
                } else {
                    // Responses that are not 2xx, or that have an empty body, go to ApiCallback's
                    // default handling.
                    super.onResponse(call, response)
                }
            }
        })
    }

    //연장/야간/휴일 수당 수정
    override fun editOvertimePay(
        monthlyExtraPayId: String,
        dailyExtraPayId: String,
        hourlyExtraPayId: String,
        monthlyExtraPayType: Int,
        dailyExtraPayType: Int,
        hourlyExtraPayType: Int,
        overtimeSalaryPayRatio: String,
        overtimeDailyPayRatio: String,
        overtimeHourlyPayRatio: String,
        overtimeSalaryPayType: Int,
        overtimeDailyPayType: Int,
        overtimeHourlyPayType: Int,
        nightSalaryPayRatio: String,
        nightHourlyPayRatio: String,
        nightSalaryPayType: Int,
        nightHourlyPayType: Int,
        holidaySalaryPayRatio: String,
        holidayHourlyPayRatio: String,
        holidaySalaryPayType: Int,
        holidayHourlyPayType: Int
    ) {

        if (mOvertimePayView is BaseActivity) {
            mOvertimePayView.showProgressBar()
        }

        // The arguments are given by position, so swapping two values of the same type would still
        // compile but fill the wrong fields.
        val requestOvertimePay = PrineToApi.buildOvertimePayBody(
            monthlyExtraPayId,
            dailyExtraPayId,
            hourlyExtraPayId,
            monthlyExtraPayType,
            dailyExtraPayType,
            hourlyExtraPayType,

            overtimeSalaryPayRatio,
            overtimeDailyPayRatio,
            overtimeHourlyPayRatio,
            overtimeSalaryPayType,
            overtimeDailyPayType,
            overtimeHourlyPayType,

            nightSalaryPayRatio,
            nightHourlyPayRatio,
            nightSalaryPayType,
            nightHourlyPayType,

            holidaySalaryPayRatio,
            holidayHourlyPayRatio,
            holidaySalaryPayType,
            holidayHourlyPayType
        )

        val call = getRetrofitOvertimePayApi().updateExtraPaySettings(
            RequestSigner.buildHeaders(mContext, ApiEndpoint.EDIT_OVERTIME_PAY, null),
            requestOvertimePay,
            mPayrollStoreId
        )

        call.enqueue(object : ApiCallback<BaseResponse>(mOvertimePayView, mContext) {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                Logger.d("response " + response)

                // The bar is hidden before the outcome is checked, so it goes away for both
                // successful and failed responses.
                if (mOvertimePayView is BaseActivity) {
                    mOvertimePayView.hideProgressBar()
                }

                if (response.isSuccessful && response.body() != null) {
                    val responseApiPayrollEdit = response.body()!!
                    Logger.d("responseApiPayrollEdit확인!! " + responseApiPayrollEdit)
                    // On success the screen is closed when the view is an activity, and nothing
                    // else receives the result.
                    if (mOvertimePayView is BaseActivity) {
                        mOvertimePayView.finish()
                    }

                } else {
                    super.onResponse(call, response)
                }
            }
        })



    }

    companion object {
        private fun createRetrofitOvertimePayApi(): PrineToApi {
            return ApiServiceFactory().getPrineToApi()

        }
    }


    /**
     * Read once when the presenter is built. A missing preference gives null, which both requests
     * pass on unchanged as the store id.
     */
    private val mPayrollStoreId: Int? = AppPreferences.getPayrollStoreId(mContext)?.toInt()


}
