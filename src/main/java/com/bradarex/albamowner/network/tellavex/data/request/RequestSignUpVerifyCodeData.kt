/*
 * Groups six non-null values, including code and user_id, into one request object.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestSignUpVerifyCodeData(
    val app_type: Int,
    val code: String,
    val email: String,
    val phone: String,
    val type: Int,
    val user_id: String
)
