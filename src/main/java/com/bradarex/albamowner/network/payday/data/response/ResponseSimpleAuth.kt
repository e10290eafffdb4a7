/*
 * Gson model of a simple-authentication reply, extending ErrorResponse. It holds a nullable
 * response block with store, owner and identity details.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.ErrorResponse

data class ResponseSimpleAuth(
    @SerializedName("response")
    val response : Response?,
) : ErrorResponse() {
    /**
     * Eight fields are non-null, and only telecomType and ownerName are declared nullable.
     */
    data class Response(
        @SerializedName("storeId")
        val storeId : Int,
        @SerializedName("companyRegNum")
        val companyRegNum : String,
        @SerializedName("registrationNumber")
        val registrationNumber : String,
        @SerializedName("name")
        val name : String,
        @SerializedName("phone")
        val phone : String,
        @SerializedName("birth")
        val birth : String,
        @SerializedName("hometaxId")
        val hometaxId : String,
        @SerializedName("simpleAuthType")
        val simpleAuthType : String,
        @SerializedName("telecomType")
        val telecomType : String?,
        @SerializedName("ownerName")
        val ownerName : String?,
    )
}
