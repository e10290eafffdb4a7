/*
 * Pairs a push token with an is_owner flag held as Int.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestUpdatePushTokenData(
    val is_owner: Int,
    val push_token: String
)
