/*
 * Gson-mapped salary-day reply: a success flag, then either a Response holding the pay and
 * calculation-period settings or an Error with status and message. Each property is bound to its
 * JSON key by @SerializedName, so renaming a Kotlin property keeps the wire name.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

data class ResponseGetSalaryDayData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: Response?,
    @SerializedName("error")
    val error: Error?
) {
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?
    )

    /**
     * The calculation range is stored as separate start and end month/day integers. Gson leaves a
     * missing Int key at 0 instead of failing.
     */
    data class Response(
        @SerializedName("salarySettingId")
        val salarySettingId: Int,
        @SerializedName("payMethod")
        val payMethod: Int,
        @SerializedName("payMonthDay")
        val payMonthDay: Int,
        @SerializedName("payWeekDay")
        val payWeekDay: Int,
        @SerializedName("payHolidayMethod")
        val payHolidayMethod: Int,
        @SerializedName("calcMonthStartMonth")
        val calcMonthStartMonth: Int,
        @SerializedName("calcMonthStartDay")
        val calcMonthStartDay: Int,
        @SerializedName("calcMonthEndMonth")
        val calcMonthEndMonth: Int,
        @SerializedName("calcMonthEndDay")
        val calcMonthEndDay: Int,
        @SerializedName("calcWeekComment")
        val calcWeekComment: String?
    )
}
