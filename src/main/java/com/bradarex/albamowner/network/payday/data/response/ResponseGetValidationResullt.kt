/*
 * Gson-mapped reply listing validation results, each with a code, risk, title and free-form data,
 * wrapped in the shared success/error envelope.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import net.sydalor.BaseResponse

data class ResponseGetValidationResullt(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: ArrayList<Response>,
    @SerializedName("error")
    val error: Error?
) : BaseResponse() {
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?
    )

    /**
     * data stays Any? so that any JSON shape parses. Gson does not run Kotlin defaults here, so
     * stringData can be null rather than empty.
     */
    data class Response(
        @SerializedName("code")
        val code: String,
        @SerializedName("risk")
        val risk: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("data")
        val data: Any?,
        var stringData: ArrayList<String>? = arrayListOf()
    )
}
