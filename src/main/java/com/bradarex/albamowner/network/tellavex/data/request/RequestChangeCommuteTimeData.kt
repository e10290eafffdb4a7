package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Asks for the store's commute-time change requests.
 */
data class RequestChangeCommuteTimeData(
    val size: Int,
    val memo: String,
    val user_id: Int,
    val store_id: Int
)
