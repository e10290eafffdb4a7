/*
 * Request payload carrying one non-null integer store_id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestGetCommutePolicyData(
    val store_id: Int
)
