/*
 * Gson model of a token reply: a top-level "response" object and a "token" object holding
 * timestamps, issuing details, refresh token and secret. Every field is nullable except userId.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * Both parts are nullable, so either may be absent from the JSON and must be null-checked.
 */
data class ResponseTokenData(
    @SerializedName("response")
    val response: Response?,
    @SerializedName("token")
    val token: Token?
) : BaseResponse() {

    /**
     * isLogined arrives as a number, not a boolean; a missing user_id leaves userId at 0.
     */
    data class Token(
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("expired_at")
        val expiredAt: String?,
        @SerializedName("is_logined")
        val isLogined: Int?,
        @SerializedName("issued_client")
        val issuedClient: String?,
        @SerializedName("issued_ip")
        val issuedIp: String?,
        @SerializedName("issued_platform")
        val issuedPlatform: String?,
        @SerializedName("logined_at")
        val loginedAt: String?,
        @SerializedName("refresh_token")
        val refreshToken: String?,
        @SerializedName("secret")
        val secret: String?,
        @SerializedName("token")
        val token: String?,
        @SerializedName("user_id")
        val userId: Int = 0
    )

    /**
     * Response declares no fields, so the "response" object is accepted but its contents are
     * dropped.
     */
    class Response
}
