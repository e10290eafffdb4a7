/*
 * Maps a JSON profile response onto Kotlin data classes using Gson's SerializedName keys, with the
 * profile itself nested one level down under "profileVO". Deserialization fills the outer
 * ResponseGetProfileData, which extends BaseResponse, and then its nested ProfileVO. Neither class
 * has logic, and every property is nullable, so any key that is missing or null in the JSON
 * becomes null and callers must handle that.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * The "profileVO" key may be absent or null, which leaves profileVO null, so callers should check
 * it before reading any nested field.
 */
data class ResponseGetProfileData (
    @SerializedName("profileVO")
    val profileVO: ProfileVO?,
    ): BaseResponse() {
    /**
     * Dates such as applyDate, joinDate and retirementDate stay as raw strings and are not parsed
     * here. Most is_ flags are Int rather than Boolean, so callers compare numbers, while
     * newestVersion and taxAccountant are real Booleans. The phone and phone1 to phone4 keys map
     * to separate fields and are never combined.
     */
    data class ProfileVO(
        @SerializedName("apply_date")
        val applyDate: String?,
        @SerializedName("contract_days")
        val contractDays: Int?,
        @SerializedName("contract_hours")
        val contractHours: Int?,
        @SerializedName("country_code")
        val countryCode: String?,
        @SerializedName("court_hour")
        val courtHour: String?,
        @SerializedName("court_wage")
        val courtWage: Int?,
        @SerializedName("court_year")
        val courtYear: String?,
        @SerializedName("device_name")
        val deviceName: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("intercom_user_hash")
        val intercomUserHash: String?,
        @SerializedName("is_authority")
        val isAuthority: Int?,
        @SerializedName("is_enabled")
        val isEnabled: Int?,
        @SerializedName("is_on_off")
        val isOnOff: Int?,
        @SerializedName("is_schedule_manager")
        val isScheduleManager: Int?,
        @SerializedName("is_support_ble")
        val isSupportBle: Int?,
        @SerializedName("is_used_free_trial")
        val isUsedFreeTrial: Int?,
        @SerializedName("join_date")
        val joinDate: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("newest_version")
        val newestVersion: Boolean?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("phone1")
        val phone1: String?,
        @SerializedName("phone2")
        val phone2: String?,
        @SerializedName("phone3")
        val phone3: String?,
        @SerializedName("phone4")
        val phone4: String?,
        @SerializedName("position")
        val position: Int?,
        @SerializedName("profile_img")
        val profileImg: String?,
        @SerializedName("retirement_date")
        val retirementDate: String?,
        @SerializedName("salary")
        val salary: Int?,
        @SerializedName("staff_version")
        val staffVersion: String?,
        @SerializedName("tax_accountant")
        val taxAccountant: Boolean?,
        @SerializedName("used_language")
        val usedLanguage: String?,
        @SerializedName("user_id")
        val userId: Int?,
        @SerializedName("username")
        val username: String?,

        )

}
