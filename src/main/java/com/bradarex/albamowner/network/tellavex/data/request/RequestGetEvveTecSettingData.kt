/*
 * Holds store-wide flags plus a list of per-user settings, and subclasses BaseResponse, inheriting
 * its members.
 */
package com.bradarex.albamowner.network.tellavex.data.request

import androidx.annotation.Keep
import net.sydalor.BaseResponse

@Keep
data class RequestGetEvveTecSettingData(
    val all_flag:Int,
    val all_flag_use:Int,
    val store_id:String,
    val evveTecSettingVOS: List<EvveTecSetting>
):BaseResponse() {
    /**
     * One user's entry in evveTecSettingVOS; its store_id is a String, like the outer one.
     */
    @Keep
    data class EvveTecSetting(
        val commute_open:Int,
        val store_id:String,
        val user_id:Int
    )
}
