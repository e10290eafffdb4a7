package com.bradarex.albamowner.network.payday.data.request

/**
 * Only tellavexUserId is required; the four credential fields are nullable, so any of them may be
 * left null.
 */
data class RequestLinkUpData(
    val name: String?,
    val email: String?,
    val phone: String?,
    val password: String?,
    val tellavexUserId: Int,
)
