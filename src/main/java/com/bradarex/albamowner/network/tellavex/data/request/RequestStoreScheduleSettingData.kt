/*
 * Carries a store's schedule settings as one immutable value; flags mix Boolean and Int types.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestStoreScheduleSettingData(
    val schedule_extra_time_use: Boolean,
    val schedule_setting_enabled: Int,
    val schedule_setting_management_role: String,
    val schedule_setting_notification: Int,
    val schedule_setting_permit: Int,
    val schedule_setting_start_time: String

)
