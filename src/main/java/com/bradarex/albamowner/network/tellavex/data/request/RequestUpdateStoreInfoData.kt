/*
 * Holds one store's update payload: address codes and text, name, phone, store_id and nick_id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestUpdateStoreInfoData(
    val city_code: Int,
    val detail_address: String,
    val detail_code: Int,
    val nick_id: String,
    val store_id: Int,
    val store_name: String,
    val store_phone: String
)
