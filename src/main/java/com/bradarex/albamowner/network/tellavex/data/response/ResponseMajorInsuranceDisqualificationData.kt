/*
 * Gson maps a disqualification reply onto this BaseResponse subclass, with the fax log record
 * nested under the data key.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseMajorInsuranceDisqualificationData(
    @SerializedName("data")
    val data: ResponseData
) : BaseResponse(){
    /**
     * Gson ignores Kotlin nullability, so a key absent from the JSON leaves its non-null field
     * null at runtime. Here message is a String and requestUserId is an Int.
     */
    data class ResponseData(
        @SerializedName("webFaxLogId") val webFaxLogId: Int,
        @SerializedName("storeId") val storeId: Int,
        @SerializedName("userId") val userId: Long,
        @SerializedName("faxType") val faxType: String,
        @SerializedName("status") val status: String,
        @SerializedName("recieptNum") val recieptNum: String,
        @SerializedName("errorCode") val errorCode: Int,
        @SerializedName("message") val message: String,
        @SerializedName("requestUserId") val requestUserId: Int
    )
}
