/*
 * Holds the Gson-mapped reply for updated payroll work conditions: a success flag, a nullable
 * error, and, under the "response" key, a list of per-staff work-time entries, each nesting
 * extra-work allowances and a weekly count.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * JSON keys come only from the SerializedName strings, so renaming these properties leaves the
 * wire format unchanged, while editing a key string breaks the mapping.
 */
data class ResponseWorkConditionUpdatedDataForPayroll(
    @SerializedName("success"   ) val success  : Boolean,
    @SerializedName("error"   ) val error  : Error?,
    @SerializedName("response") val data: ResponseData,
): BaseResponse(){
    data class Error (
        @SerializedName("status"  ) val status  : Int?,
        @SerializedName("message" ) val message : String?
    )

    /**
     * The list is read from "work_time_list", not from its longer property name.
     */
    data class ResponseData(
        @SerializedName("work_time_list" ) val payroll_process_work_time_list  : ArrayList<PayrollWorkTimeVo>
    ) {
        data class PayrollWorkTimeVo(
            @SerializedName("storeStaffId") val store_staff_id:Int,
            @SerializedName("workDay") val work_day: Int,
            @SerializedName("workTime") val work_time: Int,
            @SerializedName("extraWorkTime") val extra_work_time: ExtraWorkTime,
            @SerializedName("weeklyWorkTime") val weekly_work_time: WeeklyWorkTime
        ){
            data class ExtraWorkTime(
                @SerializedName("workTimeAllowanceOvertime") val work_time_allowance_overtime: Int, // 연장업무시간 지급 분
                @SerializedName("workTimeAllowanceNight") val work_time_allowance_night: Int, // 야간업무시간 지급 분
                @SerializedName("workTimeAllowanceHoliday") val work_time_allowance_holiday: Int, // 휴일업무시간 지급 분
            )

            /**
             * The weekly count is a Float, so fractional values parse here, unlike the Int fields
             * above.
             */
            data class WeeklyWorkTime(
                @SerializedName("workTimeAllowanceWeeklyCount") val work_time_allowance_weekly_count: Float
            )
        }
    }
}
