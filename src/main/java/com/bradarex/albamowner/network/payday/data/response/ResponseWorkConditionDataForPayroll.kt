/*
 * Describes the payroll work-condition response that Gson fills from JSON by the keys in each
 * @SerializedName. The top level carries a success flag, an optional error and a data block. The
 * data block holds one work-time record per staff member. In each record, fields without
 * @SerializedName are mutable flags that default to false and travel with the server values.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import net.sydalor.BaseResponse

data class ResponseWorkConditionDataForPayroll(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: Error?,
    @SerializedName("data") val data: ResponseData
) : BaseResponse() {

    /**
     * Both fields are nullable, so an error object with a missing status or message still parses.
     */
    data class Error(
        @SerializedName("status") val status: Int?,
        @SerializedName("message") val message: String?
    )

    /**
     * The list is read from the key payroll_process_work_time_list into a concrete
     * java.util.ArrayList.
     */
    data class ResponseData(
        @SerializedName("payroll_process_work_time_list") val payroll_process_work_time_list: ArrayList<PayrollWorkTimeVo>
    ) {

        /**
         * Each mutable work counter is followed by a matching *_is_changed flag, so a caller that
         * edits a counter can mark it separately. Staff and payroll identifiers are read-only
         * vals.
         */
        data class PayrollWorkTimeVo(
            @SerializedName("profile_img_url") val profile_img_url: String?,
            @SerializedName("staff_num") val staff_num: String?,
            @SerializedName("staff_name") val staff_name: String,
            @SerializedName("staff_state") val staff_state: String,
            @SerializedName("salary_type") val salary_type: Int,

            @SerializedName("work_day") var work_day: Int,
            var work_day_is_changed: Boolean = false,
            @SerializedName("work_time") var work_time: Int,
            var work_time_is_changed: Boolean = false,
            @SerializedName("work_time_allowance_overtime") var work_time_allowance_overtime: Int,
            var work_time_allowance_overtime_is_changed: Boolean = false,
            @SerializedName("work_time_allowance_night") var work_time_allowance_night: Int,
            var work_time_allowance_night_is_changed: Boolean = false,
            @SerializedName("work_time_allowance_holiday") var work_time_allowance_holiday: Int,
            var work_time_allowance_holiday_is_changed: Boolean = false,
            @SerializedName("work_time_allowance_weekly_count") var work_time_allowance_weekly_count: Int,
            var work_time_allowance_weekly_count_is_changed: Boolean = false,

            var isChecked: Boolean = false,
            var isDetailed: Boolean = false,
            var isError: Boolean = false,

            @SerializedName("payroll_staff_id") val payroll_staff_id: Int,
            @SerializedName("store_staff_id") val store_staff_id: Int,
            @SerializedName("payroll_staff_enabled") val payroll_staff_enabled: Boolean,
        )
    }
}
