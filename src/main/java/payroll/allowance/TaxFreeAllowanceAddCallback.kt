/*
 * Handles the reply to a tax-free allowance add: a 2xx reply with a body is only logged, and any
 * other reply is left to ApiCallback's default handling.
 */
package payroll.allowance

import android.content.Context
import app.network.callback.ApiCallback
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import logging.Logger
import retrofit2.Call
import retrofit2.Response

/**
 * @brief Tax Free Allowance Add Callback
 */
class TaxFreeAllowanceAddCallback internal constructor(view: OtherAllowanceView, context: Context) : ApiCallback<ResponseOtherAllowanceData>(view, context) {

    override fun onResponse(call: Call<ResponseOtherAllowanceData>, response: Response<ResponseOtherAllowanceData>) {
        // No refresh or view call happens on success, so the displayed list changes only when
        // getOtherAllowance is run separately.
        if (response.isSuccessful && response.body() != null) {
            val responseApiPayroll = response.body() ?: throw IllegalStateException("Required value was null.")
            Logger.debug("responseApiPayroll 비과세추가 확인!! " + response.body()!!)
        } else {
            super.onResponse(call, response)
        }
    }
}
