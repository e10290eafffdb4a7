/*
 * Holds a parsed server response, extending BaseResponse: a list of per-user time entries, a
 * result string and an integer minimum-work-time policy, each bound to its JSON key by
 * @SerializedName.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseMinHoursData(
    @SerializedName("mapList")
    val mapList: ArrayList<MapList>,
    @SerializedName("resultVO")
    val resultVO : String = "",
    @SerializedName("minWorkTimePolicy")
    val minWorkTimePolicy : Int = 0
) : BaseResponse() {
    /**
     * Each entry pairs a user name and profile image with a start time; only the end time is
     * nullable, so an entry may have none.
     */
    data class MapList(
        @SerializedName("profile_img") val profileImg: String,
        @SerializedName("start_time") val startTime: Long,
        @SerializedName("rolls_min_time_id") val rollsMinTimeId: Int,
        @SerializedName("end_time") val endTime: Long?,
        @SerializedName("username") val userName: String,
    )
}
