/*
 * Holds the store id for an invite request; the id may be null.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestInviteData(
    val store_id: Int?,
)
