/*
 * Gson model of a work-update reply: a success flag and a nullable error object, extending
 * BaseResponse.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponsePostUpdateWorkData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: Error?
) : BaseResponse() {
    /**
     * Status and message are both nullable.
     */
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?,
    )
}
