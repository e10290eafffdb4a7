/*
 * Groups an action code with the request and store it targets.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestUpdateCommuteTimeData(
    val action: Int,
    val rolls_modify_request_id: Int,
    val store_id: Int
)
