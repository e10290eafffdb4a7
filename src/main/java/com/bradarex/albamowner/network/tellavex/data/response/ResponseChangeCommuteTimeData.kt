/*
 * Gson fills this BaseResponse subclass from JSON: the "rollsModifyMemberVOS" array becomes an
 * ArrayList of nested per-user request summaries.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseChangeCommuteTimeData(
    @SerializedName("rollsModifyMemberVOS")
    val rollsModifyMemberVOS: ArrayList<RollsModifyMemberVOS>
) : BaseResponse() {
    /**
     * Each element links a rolls_modify_request_id and its request_date with the requesting user's
     * name and profile image, read from snake_case JSON keys.
     */
    data class RollsModifyMemberVOS(
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("rolls_modify_request_id")
        val rollsModifyRequestId: Int,
        @SerializedName("request_date")
        val requestDate: Long,
        @SerializedName("profile_img")
        val profileImg: String
    )
}
