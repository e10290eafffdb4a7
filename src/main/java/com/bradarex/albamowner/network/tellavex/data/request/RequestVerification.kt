/*
 * Carries a code to check; phone and email both default to null.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestVerification(
    val phone : String? = null,
    val email : String? = null,
    val type : Int,
    val code : String,
    val app_type : Int
)
