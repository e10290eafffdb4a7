/*
 * Gson matches each JSON key named in SerializedName to its field, and parses the result payload
 * under "data" into the nested Data.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

//ARS 인증 결과 Response
data class ResponseARSCheckData (
    @SerializedName("success")
    val success :Boolean,

    @SerializedName("data")
    val data :Data
) : BaseResponse() {
    /**
     * Result payload pairing outStatCd with its outRsltMsg text, both kept as strings.
     */
    data class Data (
        @SerializedName("outStatCd")
        val outStatCd :String,

        @SerializedName("outRsltMsg")
        val outRsltMsg :String,
    )
}
