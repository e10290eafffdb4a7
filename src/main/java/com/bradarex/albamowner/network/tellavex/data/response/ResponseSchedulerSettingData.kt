/*
 * Gson-mapped response that wraps one nested Setting object under the "setting" key, alongside
 * whatever fields BaseResponse contributes; each property name is bound to its snake_case JSON key
 * through SerializedName.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseSchedulerSettingData(
    @SerializedName("setting")
    val setting: Setting
) : BaseResponse() {
    /**
     * Flags arrive in mixed forms: extra-time use is a Boolean while enabled and permit are Ints,
     * and only notification and start time are nullable for absent or null keys.
     */
    data class Setting(
        @SerializedName("schedule_extra_time_use")
        val scheduleExtraTimeUse: Boolean,
        @SerializedName("schedule_setting_enabled")
        val scheduleSettingEnabled: Int,
        @SerializedName("schedule_setting_management_role")
        val scheduleSettingManagementRole: String,
        @SerializedName("schedule_setting_notification")
        val scheduleSettingNotification: Int?,
        @SerializedName("schedule_setting_permit")
        val scheduleSettingPermit: Int,
        @SerializedName("schedule_setting_start_time")
        val scheduleSettingStartTime: String?
    )
}
