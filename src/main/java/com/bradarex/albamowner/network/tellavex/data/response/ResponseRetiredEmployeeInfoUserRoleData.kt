/*
 * Carries the integer "data" field of a retired employee user-role response on top of
 * BaseResponse.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseRetiredEmployeeInfoUserRoleData(
    @SerializedName("data")
    val data: Int
) : BaseResponse()
