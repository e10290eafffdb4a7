/*
 * Immutable request data holding one store's commute policy settings, with apply_date as a Long.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestCommutePolicyData(
    val apply_date:Long,
    val apply_date_off:Int,
    val break_time:Int,
    val break_time_on_off:Int,
    val enuri_time:Int,
    val enuri_time_e:Int,
    val store_id:Int,
    val unit_time:Int
)
