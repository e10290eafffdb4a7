/*
 * Carries only a user id and a numeric type code.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestSendVerificationCodeExtData(
    val user_id : Int,
    val type : Int
)
