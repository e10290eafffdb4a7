/*
 * Carries sign-up code details; unlike sibling requests, user_id here is a string.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestSignUpCodeRequestData(
    val app_type : Int,
    val code : String,
    val email : String,
    val phone : String,
    val type : Int,
    val user_id : String
)
