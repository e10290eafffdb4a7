/*
 * Request payload carrying only the integer service_terms_id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestGetStaffAgreeData(
    val service_terms_id: Int
)
