/*
 * Groups three non-null integers: app type, store id and source type.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestNoticeData(
    val app_type: Int,
    val store_id: Int,
    val source_type: Int
)
