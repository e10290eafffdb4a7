/*
 * Pairs a service terms id with an Int agreement flag.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestUpdateStaffAgreeData(
    val service_terms_id: Int,
    val is_agree: Int
)
