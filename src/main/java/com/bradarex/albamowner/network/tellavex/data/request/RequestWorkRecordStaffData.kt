/*
 * Names one staff member within one store by store_id and user_id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestWorkRecordStaffData(
    val store_id: Int,
    val user_id: Int
)
