/*
 * Holds a work-record response as data classes filled from JSON through Gson annotations:
 * top-level schedule and roll lists, plus a result list of paired schedule and roll lists.
 * Schedules and Rolls can each carry a nested list of the other, so a schedule can hold rolls and
 * a roll can hold schedules. The types only hold data and no methods act on them.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * schedules and rolls map to the JSON keys shown. result has no annotation, so under Gson's
 * default naming it is matched by its field name. Unlike the two vals, result is a var and can be
 * replaced after parsing.
 */
data class ResponseWorkRecordData (
    @SerializedName("schedules") val schedules: ArrayList<Schedules>,
    @SerializedName("rolls") val rolls: ArrayList<Rolls>,
    var result: ArrayList<Result>
) : BaseResponse(){
    /**
     * Both lists are nullable and start as null, so readers must check each one before use.
     */
    data class Result(
        var resultSchedules: ArrayList<Schedules>? = null,
        var resultRolls: ArrayList<Rolls>? = null
    )

    /**
     * Times are Long while schedule_date is a String. rolls stays null when the key is absent.
     */
    data class Schedules(
        @SerializedName("schedule_id") val scheduleId: Long,
        @SerializedName("schedule_group_id") val scheduleGroupId: Int,
        @SerializedName("schedule_element_id") val scheduleElementId: Int,
        @SerializedName("schedule_member_id") val scheduleMemberId: Int,
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("schedule_date") val scheduleDate: String?,
        @SerializedName("start_time") val startTime: Long?,
        @SerializedName("end_time") val endTime: Long?,
        @SerializedName("schedule_type") val scheduleType: Int?,
        @SerializedName("holiday_type") val holidayType: Int?,
        @SerializedName("schedule_template_id") val scheduleTemplateId: Int?,
        @SerializedName("schedule_holiday_id") val scheduleHolidayId: Int?,
        @SerializedName("actually_holiday_work_time") val actuallyHolidayWorkTime: Int?,
        @SerializedName("create_user_id") val createUserId: Int,
        @SerializedName("update_user_id") val updateUserId: Int,
        @SerializedName("color") val color: String?,
        @SerializedName("schedule_template_name") val scheduleTemplateName: String?,
        @SerializedName("rolls") var rolls: ArrayList<Rolls>? = null
    )

    /**
     * rolls_id and schedule_id are Long, while the other ids are Int. start_time_e and end_time_e
     * are keys separate from start_time and end_time. Flags such as is_absent and is_late are Int?
     * rather than Boolean.
     */
    data class Rolls(
        @SerializedName("rolls_id") val rollsId: Long,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("username") val userName: String,
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("status") val status: String?,
        @SerializedName("adjust_work_minutes") val adjustWorkMinutes: Int?,
        @SerializedName("extra_work_time") val extraWorkTime: Int?,
        @SerializedName("start_time") val startTime: Long?,
        @SerializedName("end_time") val endTime: Long?,
        @SerializedName("start_time_e") val startTimeE: Long?,
        @SerializedName("end_time_e") val endTimeE: Long?,
        @SerializedName("schedule_date") val scheduleDate: String?,
        @SerializedName("is_absent") val isAbsent: Int?,
        @SerializedName("is_late") val isLate: Int?,
        @SerializedName("is_warning_min_working_time") val isWarningMinWorkingTime: Int?,
        @SerializedName("schedule_id") val scheduleId: Long,
        @SerializedName("schedule_element_id") val scheduleElementId: Int,
        @SerializedName("schedules") var schedules: ArrayList<Schedules>? = null
    )
}
