/*
 * Maps the JSON reply to a salary-type edit for pay sending into Kotlin objects through Gson,
 * which matches each property to the key in its SerializedName annotation. The top level carries a
 * success flag, an optional error and a response body. The body describes an approval flow as the
 * current, previous and next process steps, plus an optional list of the people who confirm the
 * current step. The three step classes share the same four fields but stay separate types, so one
 * cannot be passed where another is expected.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * The error field's type is declared inside Response, not beside it, so it is reached as
 * Response.Error. Only error, presentProcessConfirmors and the confirmor and error fields are
 * declared nullable, so callers must check those for null; the three step objects are typed as
 * always present.
 */
data class ResponseEditPaySendSalaryType(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("error")
    val error: Response.Error?,

    @SerializedName("response")
    val response: Response
) : BaseResponse() {

    // 성공
    data class Response(

        @SerializedName("presentProcess")
        val presentProcess: PresentProcess,

        @SerializedName("previousProcess")
        val previousProcess: PreviousProcess,

        @SerializedName("nextProcess")
        val nextProcess: NextProcess,

        @SerializedName("presentProcessConfirmors")
        val presentProcessConfirmors: List<PresentProcessConfirmors>?
    ) {

        // 현재 진행
        data class PresentProcess(
            @SerializedName ("processSeq")
            val processSeq: Int,

            @SerializedName ("processValue")
            val processValue: Int,

            @SerializedName ("status")
            val status: Int,

            @SerializedName ("ddate")
            val ddate: String
        )

        // 이전 진행
        data class PreviousProcess(
            @SerializedName ("processSeq")
            val processSeq: Int,

            @SerializedName ("processValue")
            val processValue: Int,

            @SerializedName ("status")
            val status: Int,

            @SerializedName ("ddate")
            val ddate: String
        )

        // 이후 진행
        data class NextProcess(
            @SerializedName ("processSeq")
            val processSeq: Int,

            @SerializedName ("processValue")
            val processValue: Int,

            @SerializedName ("status")
            val status: Int,

            @SerializedName ("ddate")
            val ddate: String
        )

        // 현재 진행 확인자
        data class PresentProcessConfirmors(
            @SerializedName ("id")
            val id: Int?,

            @SerializedName ("userId")
            val userId: Int?,

            @SerializedName ("name")
            val name: String?,

            @SerializedName ("email")
            val email: String?,

            @SerializedName ("phone")
            val phone: String?,

            @SerializedName ("userRole")
            val userRole: String?,

            @SerializedName ("confirmed")
            val confirmed: Boolean?,
        )

        // 에러
        data class Error(

            @SerializedName("status")
            val status: Int?,

            @SerializedName("message")
            val message: String?
        )

    }
}
