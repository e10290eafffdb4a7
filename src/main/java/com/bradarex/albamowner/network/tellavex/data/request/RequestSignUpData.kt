/*
 * Holds a sign-up request as one data class with nineteen non-null fields, so every caller must
 * supply each value.
 */
package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Field names stay in snake_case as they stand, and data-class equality compares all nineteen
 * values.
 */
data class RequestSignUpData(
    val access_token: String,
    val app_type: Int,
    val country_code: String,
    val email: String,
    val event_agree: Int,
    val advertisement_agree: Int,
    val first_name: String,
    val invite_code: String,
    val last_name: String,
    val os_type: Int,
    val password: String,
    val phone: String,
    val phone1: String,
    val route: Int,
    val sign_type: Int,
    val type: Int,
    val use_agree: Int,
    val used_language: String,
    val is_social : Int
)
