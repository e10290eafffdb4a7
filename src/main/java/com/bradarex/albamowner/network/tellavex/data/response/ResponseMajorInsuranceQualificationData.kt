/*
 * Gson maps a qualification reply onto this BaseResponse subclass, with its fax log record nested
 * under data.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * This is a plain class rather than a data class, so it gets no generated equals, hashCode or
 * toString.
 */
class ResponseMajorInsuranceQualificationData(
    @SerializedName("data")
    val data: ResponseData
) : BaseResponse(){
    /**
     * message is an Int and requestUserId is a Long here, so the JSON must carry numbers for both
     * keys.
     */
    data class ResponseData(
        @SerializedName("webFaxLogId") val webFaxLogId: Int,
        @SerializedName("storeId") val storeId: Int,
        @SerializedName("userId") val userId: Long,
        @SerializedName("faxType") val faxType: String,
        @SerializedName("status") val status: String,
        @SerializedName("recieptNum") val recieptNum: String,
        @SerializedName("errorCode") val errorCode: Int,
        @SerializedName("message") val message: Int,
        @SerializedName("requestUserId") val requestUserId: Long
    )
}
