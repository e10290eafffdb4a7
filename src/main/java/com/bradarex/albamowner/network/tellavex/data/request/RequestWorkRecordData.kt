/*
 * Selects a store's work records between two Long times, start_time and end_time.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestWorkRecordData(
    val store_id: Int,
    val start_time: Long,
    val end_time: Long,
)
