package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Names one commute-time change request and the rolls entry it belongs to.
 */
data class RequestChangeCommuteTimeInfoData(
    val rolls_modify_request_id: Int,
    val rolls_id: Int
)
