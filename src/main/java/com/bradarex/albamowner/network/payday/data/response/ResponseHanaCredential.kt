/*
 * Gson maps a JSON body whose nested "response" object holds one "requestUri" string; the class
 * extends ErrorResponse.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.ErrorResponse

data class ResponseHanaCredential(
    @SerializedName("response")
    val response: Response
) : ErrorResponse() {

    /**
     * Gson fills fields by reflection, so requestUri can still be null at runtime if the key is
     * missing.
     */
    data class Response(
        @SerializedName("requestUri")
        val requestUri: String,
    )
}
