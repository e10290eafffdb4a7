package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Adds a manager: the staff member, the store's root and admin ids and the granted authorities.
 */
data class RequestAddAuthorityData(
    val id: Int,
    val rootId: Int,
    val adminId: Int,
    val authorities: Int
)
