/*
 * Gson model of the payroll store-id reply: a success flag, a non-null response block with user
 * and store ids, and an error object that may be null.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

data class ResponsePayrollStoreIdData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: Response,
    @SerializedName("error")
    val error: Error?
) {
    /**
     * Only authenticated is a plain Boolean, so callers must handle null userId, storeId and
     * loginType.
     */
    data class Response(
        @SerializedName("userId")
        val userId : Int?,
        @SerializedName("storeId")
        val storeId: Int?,
        @SerializedName("authenticated")
        val authenticated: Boolean,
        @SerializedName("loginType")
        val loginType: Int?,
    )
    /**
     * Status and message are each nullable.
     */
    data class Error(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("message")
        val message: String?,
    )
}
