/*
 * Pairs a numeric user_id with a code string to be checked.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestVerifyCodeExtData(
    val user_id: Int,
    val verficationCode: String
)
