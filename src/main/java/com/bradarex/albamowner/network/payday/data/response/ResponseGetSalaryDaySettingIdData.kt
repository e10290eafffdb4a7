/*
 * The same success/response/error envelope as the salary-day reply, except that response is a
 * single nullable Int, the salary setting id.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

data class ResponseGetSalaryDaySettingIdData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: Int?,
    @SerializedName("error")
    val error: Error?
) {
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?
    )
}
