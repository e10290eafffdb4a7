/*
 * Maps the other-allowance response with Gson: a success flag, a nullable list of allowance
 * columns under the "response" key, and a nullable error object.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

/**
 * 기타수당
 */
data class ResponseGetOtherAllowanceData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: ArrayList<Response>?,
    @SerializedName("error")
    val error: Error?,
) {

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

    /**
     * Both fields are nullable, so a partial error object still parses and a missing status stays
     * null rather than 0.
     */
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?
    )
}
