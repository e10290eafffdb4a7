/*
 * Maps a holiday allowance settings response with Gson: a success flag and a nullable list of
 * records, each linking store, weekly pay and setting mapper ids to integer options. Parsing
 * follows the @SerializedName keys, not the property names.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * data is null when the key is missing or null in the JSON, so check it before iterating.
 */
data class ResponseGetHolidayAllowanceData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<Data>?
) : BaseResponse() {
    /**
     * Gson sets fields reflectively, so a missing key can leave a non-null String null;
     * calcStandardHourlyPay and timeAlpha stay as text.
     */
    data class Data(
        @SerializedName("store_id")
        val storeId: Long,
        @SerializedName("weekly_pay_id")
        val weeklyPayId: Long,
        @SerializedName("setting_mapper_id")
        val settingMapperId: Long,
        @SerializedName("enabled")
        val enabled: Boolean,
        @SerializedName("salary_type")
        val salaryType: String,
        @SerializedName("detail_time_option")
        val detailTimeOption: Int,
        @SerializedName("detail_day_option")
        val detailDayOption: Int,
        @SerializedName("retire_shortage_option")
        val retireShortageOption: Int,
        @SerializedName("retire_next_option")
        val retireNextOption: Int,
        @SerializedName("retire_next_shortage_option")
        val retireNextShortageOption: Int,
        @SerializedName("last_pay_option")
        val lastPayOption: Int,
        @SerializedName("calc_time_option")
        val calcTimeOption: Int,
        @SerializedName("calc_day_option")
        val calcDayOption: Int,
        @SerializedName("calc_standard_hourly_pay")
        val calcStandardHourlyPay: String,
        @SerializedName("time_alpha")
        val timeAlpha: String,
    )
}
