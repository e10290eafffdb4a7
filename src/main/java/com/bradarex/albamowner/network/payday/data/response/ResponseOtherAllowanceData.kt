/*
 * Gson model for an allowance column reply: a success flag, then an error and a response object,
 * both nullable so either may be absent.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

data class ResponseOtherAllowanceData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: Error?,
    @SerializedName("response")
    val response: Response?
) {

    /**
     * Status and message are nullable for when the server leaves them out.
     */
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?
    )

    /**
     * One column setting: its id, type and option labels, default amount and enabled flag.
     */
    data class Response(
        @SerializedName("columnId")
        val columnId: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("optionType")
        val optionType: String,
        @SerializedName("optionName")
        val optionName: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("defaultValue")
        val defaultValue: Long,
        @SerializedName("enabled")
        val enabled: Boolean
    )
}
