/*
 * Gson reads a response whose "requestRollsList" array becomes an ArrayList of detailed request
 * records. Each record carries ids for the request, the rolls entry, the user, the store and the
 * schedule element. It also holds status strings, time values and the requester's name, profile
 * image and position.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseChangeCommuteTimeInfoData(
    @SerializedName("requestRollsList")
    val requestRollsList: ArrayList<RequestRollsList>
) : BaseResponse() {
    /**
     * All six time fields are nullable Long, so Gson leaves any of them null when its key is
     * missing or null in the JSON. The current, original and update start/end pairs are kept as
     * separate fields, and timezoneId is stored beside them as a raw string. Kotlin property names
     * can change freely, since only the SerializedName strings must match the JSON keys.
     */
    data class RequestRollsList(
        @SerializedName("rolls_modify_request_id")
        val rollsModifyRequestId: Int,
        @SerializedName("rolls_id")
        val rollsId: Long,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("store_id")
        val storeId: Int,
        @SerializedName("request_status")
        val requestStatus: String,
        @SerializedName("start_time")
        val startTime: Long?,
        @SerializedName("end_time")
        val endTime: Long?,
        @SerializedName("original_start_time")
        val originalStartTime: Long?,
        @SerializedName("original_end_time")
        val originalEndTime: Long?,
        @SerializedName("update_start_time")
        val updateStartTime: Long?,
        @SerializedName("update_end_time")
        val updateEndTime: Long?,
        @SerializedName("memo")
        val memo: String,
        @SerializedName("approval_record")
        val approvalRecord: Int,
        @SerializedName("schedule_element_id")
        val scheduleElementId: Int,
        @SerializedName("profile_img")
        val profileImg: String,
        @SerializedName("position")
        val position: Int,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("timezone_id")
        val timezoneId: String
    )
}
