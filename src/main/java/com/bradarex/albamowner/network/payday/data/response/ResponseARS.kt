/*
 * Gson fills these fields from the JSON keys named in SerializedName, and the payload under "data"
 * is parsed into the nested Data.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

//ARS 인증 요청 Response
data class ResponseARS (
    @SerializedName("success")
    val success :Boolean,

    @SerializedName("data")
    val data :Data
) : BaseResponse() {
    /**
     * Payload holding trdNo and outStatCd exactly as the server sends them.
     */
    data class Data (
        @SerializedName("trdNo")
        val trdNo :String,

        @SerializedName("outStatCd")
        val outStatCd :String,
    )
}
