/*
 * Verification-code request in which phone and email default to null unless given.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestSendVerificationCode(
    val app_type : Int,
    val type: Int,
    val phone: String? = null,
    val email : String? = null
)
