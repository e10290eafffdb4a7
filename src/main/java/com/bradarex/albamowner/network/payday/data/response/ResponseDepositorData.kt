/*
 * Gson maps a depositor reply onto a success flag, an Error holding status and message, and a Data
 * block of result codes, trade numbers and depositor name.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseDepositorData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: Error,
    @SerializedName("data")
    val data: Data,
) : BaseResponse() {
    /**
     * Every field is a non-null String, yet Gson can still leave one null when its key is absent.
     */
    data class Data(
        @SerializedName("outStatCd") // 상태 코드
        val outStatCd: String,
        @SerializedName("outRsltCd") // 응답코드
        val outRsltCd: String,
        @SerializedName("outRsltMsg") // 응답메시지
        val outRsltMsg: String,
        @SerializedName("mchtTrdNo") // 가맹점거래번호
        val mchtTrdNo: String,
        @SerializedName("trdNo") // 거래번호
        val trdNo: String,
        @SerializedName("mchtCustNm") // 입금자명
        val mchtCustNm: String,
    )

    /**
     * Unlike Data, both fields are nullable.
     */
    data class Error(
        @SerializedName("status") // 상태 코드
        val status: Int?,
        @SerializedName("message") // 응답메시지
        val message: String?
    )
}
