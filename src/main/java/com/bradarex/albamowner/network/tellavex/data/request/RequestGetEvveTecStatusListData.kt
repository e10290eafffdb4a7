/*
 * Request payload pairing an integer type with a store_id held as a String, not an Int.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestGetEvveTecStatusListData(
    val type: Int,
    val store_id: String
)
