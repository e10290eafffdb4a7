/*
 * Maps a JSON response onto one nullable staff profile object that Gson fills by the key named in
 * each @SerializedName annotation.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * The profile is read from the "profileVO" key; if that key is absent or null in the payload,
 * profileVO is null, so callers must null-check it before reading any field.
 */
data class ResponseWorkRecordStaffInfoData(
    @SerializedName("profileVO") val profileVO: ProfileVO?,
) : BaseResponse() {

    /**
     * Every property is nullable because a key missing from the JSON leaves it null. Types differ
     * per key: most flags are Int while newestVersion and taxAccountant are Boolean, and joinDate
     * is a Long while retirementDate is a String. A value whose JSON type does not fit the
     * declared type, such as text in salary, makes Gson throw during parsing. Renaming a Kotlin
     * property is safe, since the annotation keeps its JSON name.
     */
    data class ProfileVO(
        @SerializedName("user_id") val userId: Long?,
        @SerializedName("first_name") val firstName: String?,
        @SerializedName("last_name") val lastName: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("phone1") val phone1: String?,
        @SerializedName("phone2") val phone2: String?,
        @SerializedName("phone3") val phone3: String?,
        @SerializedName("phone4") val phone4: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("profile_img") val profileImg: String?,
        @SerializedName("username") val userName: String?,
        @SerializedName("position") val position: Int?,
        @SerializedName("salary") val salary: Long?,
        @SerializedName("court_year") val courtYear: String?,
        @SerializedName("court_hour") val courtHour: String?,
        @SerializedName("court_wage") val courtWage: Int?,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("is_support_ble") val isSupportBle: Int?,
        @SerializedName("join_date") val joinDate: Long?,
        @SerializedName("contract_hours") val contractHours: Float?,
        @SerializedName("contract_days") val contractDays: Int?,
        @SerializedName("is_on_off") val isOnOff: Int?,
        @SerializedName("retirement_date") val retirementDate: String?,
        @SerializedName("apply_date") val applyDate: Long?,
        @SerializedName("staff_version") val staffVersion: String?,
        @SerializedName("is_authority") val isAuthority: Int?,
        @SerializedName("country_code") val countryCode: String?,
        @SerializedName("used_language") val usedLanguage: String?,
        @SerializedName("is_enabled") val isEnabled: Int?,
        @SerializedName("intercom_user_hash") val intercomUserHash: String?,
        @SerializedName("is_schedule_manager") val isScheduleManager: Int?,
        @SerializedName("is_used_free_trial") val isUsedFreeTrial: String?,
        @SerializedName("newest_version") val newestVersion: Boolean?,
        @SerializedName("tax_accountant") val taxAccountant: Boolean?,
    )
}
