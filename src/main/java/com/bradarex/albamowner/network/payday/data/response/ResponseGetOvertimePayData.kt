/*
 * Gson maps a JSON reply holding a success flag and a nullable list of per-store extra-pay
 * settings into these classes through the SerializedName keys.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * data is nullable, so a reply whose "data" key is missing or null leaves it null rather than
 * empty, and callers must check it.
 */
data class ResponseGetOvertimePayData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<Data>?
) : BaseResponse() {

    /**
     * Each ratio has its own enabled flag, apart from the overall enabled field, so a ratio can be
     * present while that pay kind is switched off.
     */
    data class Data(
        @SerializedName("store_id")
        val storeId: Int,
        @SerializedName("extra_pay_id")
        val extraPayId: Int,
        @SerializedName("setting_mapper_id")
        val settingMapperId: Int,
        @SerializedName("enabled")
        val enabled: Boolean,
        @SerializedName("salary_type")
        val salaryType: String,
        @SerializedName("overtime_pay_ratio")
        val overtimePayRatio: Double,
        @SerializedName("overtime_pay_enabled")
        val overtimePayEnabled: Boolean,
        @SerializedName("night_pay_ratio")
        val nightPayRatio: Double,
        @SerializedName("night_pay_enabled")
        val nightPayEnabled: Boolean,
        @SerializedName("holiday_pay_ratio")
        val holidayPayRatio: Double,
        @SerializedName("holiday_pay_enabled")
        val holidayPayEnabled: Boolean
    )
}
