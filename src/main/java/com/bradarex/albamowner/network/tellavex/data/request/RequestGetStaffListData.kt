/*
 * Request payload with an integer type and a store_id String that, unlike most store ids here, may
 * be null.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestGetStaffListData(
    val store_id:String?,
    val type:Int
)
