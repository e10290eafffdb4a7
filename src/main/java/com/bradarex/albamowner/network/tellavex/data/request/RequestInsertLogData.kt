/*
 * Request payload for one log entry; every field is non-null, and all are Strings except the
 * integer store_id and user_id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestInsertLogData(
    val app_version: String,
    val browser_info: String,
    val category: String,
    val contents: String,
    val device_name: String,
    val log_level: String,
    val log_type: String,
    val os_type: String,
    val os_version: String,
    val store_id: Int,
    val user_id: Int
)
