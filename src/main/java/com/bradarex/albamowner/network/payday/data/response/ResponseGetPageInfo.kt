/*
 * Holds a parsed JSON reply about a multi-step process: the current step, the steps before and
 * after it, and who must confirm the current step. Gson fills each property from the JSON key
 * named in its SerializedName annotation. The three step classes share the same fields but are
 * separate types.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import net.sydalor.BaseResponse

/**
 * success and error sit beside response in the same JSON object. error is typed nullable and
 * response is not.
 */
class ResponseGetPageInfo(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: Error?,
    @SerializedName("response") val response: Data
) : BaseResponse() {

    data class Error(
        @SerializedName("status") val status: Int?,
        @SerializedName("message") val message: String?
    )

    /**
     * Each of the four sections is nullable, so any step or the confirmor list can be missing on
     * its own.
     */
    data class Data(
        @SerializedName("presentProcess") val presentProcess: PresentProcess?,
        @SerializedName("previousProcess") val previousProcess: PreviousProcess?,
        @SerializedName("nextProcess") val nextProcess: NextProcess?,
        @SerializedName("presentProcessConfirmors") val presentProcessConfirmors: ArrayList<PresentProcessConfirmors>?
    ) {
        /**
         * processValue and status are non-null Int, while processSeq and ddate are nullable. ddate
         * stays a raw String, with no date parsing here.
         */
        data class PresentProcess(
            @SerializedName("processSeq") val processSeq: Int?,
            @SerializedName("processValue") val processValue: Int,
            @SerializedName("status") val status: Int,
            @SerializedName("ddate") val ddate: String?
        )

        /**
         * This has the same fields as PresentProcess, but being a separate type it can't be passed
         * where a PresentProcess is expected.
         */
        data class PreviousProcess(
                @SerializedName("processSeq") val processSeq: Int?,
                @SerializedName("processValue") val processValue: Int,
                @SerializedName("status") val status: Int,
                @SerializedName("ddate") val ddate: String?
        )

        data class NextProcess(
            @SerializedName("processSeq") val processSeq: Int?,
            @SerializedName("processValue") val processValue: Int,
            @SerializedName("status") val status: Int,
            @SerializedName("ddate") val ddate: String?
        )

        /**
         * Every field is nullable, including confirmed, so a null confirmed stays distinct from
         * false.
         */
        data class PresentProcessConfirmors(
            @SerializedName("id") val id: Int?,
            @SerializedName("userId") val userId: Int?,
            @SerializedName("name") val name: String?,
            @SerializedName("email") val email: String?,
            @SerializedName("phone") val phone: String?,
            @SerializedName("userRole") val userRole: String?,
            @SerializedName("confirmed") val confirmed: Boolean?
        )
    }
}
