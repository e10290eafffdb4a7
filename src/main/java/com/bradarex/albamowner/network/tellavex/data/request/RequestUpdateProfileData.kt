/*
 * Carries name fields and an optional, nullable profile image string.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestUpdateProfileData(
    val first_name: String,
    val last_name: String,
    val profile_img: String?
)
