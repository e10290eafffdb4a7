/*
 * Models the JSON reply that lists a store's members with their user, contract and commute_open
 * settings. Gson fills the outer list from commute_open_status_list and each element's fields from
 * the matching snake_case keys.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * The list is nullable and a var, so callers must handle a reply that has no
 * commute_open_status_list and may replace the list after parsing.
 */
data class ResponseGetEvveTecStatusListData(
    @SerializedName("commute_open_status_list") var evveTecStatusList: ArrayList<EvveTecStatus>?
) : BaseResponse() {
    /**
     * Only evveTec is a var, so a caller can change one member's commute_open value in place while
     * every other field keeps its parsed value.
     */
    data class EvveTecStatus(
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("user_name") val userName: String,
        @SerializedName("join_type") val joinType: Int,
        @SerializedName("position") val position: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("role_id") val roleId: Int,
        @SerializedName("profile_img") val profileImg: String,
        @SerializedName("name_index") val nameIndex: String?,
        @SerializedName("commute_open") var evveTec: Int,
        @SerializedName("email") val email: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("contract_hours") val contractHours: Int,
        @SerializedName("contract_days") val contractDays: Int,
        @SerializedName("join_date") val joinDate: String?,
        @SerializedName("join_request_date") val joinRequestDate: String?,
        @SerializedName("commute_open_web") val evveTecWeb: String?,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("salary") val salary: Int,
        @SerializedName("contract_flag") val contractFlag: Int,
        @SerializedName("resign_date") val resignDate: String?
    )
}
