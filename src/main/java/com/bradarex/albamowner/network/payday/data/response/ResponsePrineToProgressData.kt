/*
 * Gson model for a progress reply with a success flag and nullable response and error objects.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

data class ResponsePrineToProgressData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: Response?,
    @SerializedName("error")
    val error: Error?
) {

    /**
     * Status and message are var, so they can be changed after parsing.
     */
    data class Error(
        @SerializedName("status")
        var status: Int?,
        @SerializedName("message")
        var message: String?
    )

    /**
     * Only extraPay is annotated; Gson matches the other keys by their property names.
     */
    data class Response(
        @SerializedName("extraPay")
        val extraPay: Int?,
        val annualPay: Int?,
        val work: Int?,
        val weeklyPay: Int?,
        val salarySetting: Int?,
        val probation: Int?
    )
}
