/*
 * Gson maps the JSON "data" key of this response onto one boolean field, extending BaseResponse.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseCardConfirmationData(
    @SerializedName("data")
    val data: Boolean
) : BaseResponse()
