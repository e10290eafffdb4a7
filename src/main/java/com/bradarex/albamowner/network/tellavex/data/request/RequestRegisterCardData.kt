/*
 * Carries a card number split into four parts, plus expiry, password and birth fields, with
 * payment, store, user and type values.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestRegisterCardData(
    val cnum1 : String,
    val cnum2 : String,
    val cnum3 : String,
    val cnum4 : String,
    val expiry_month : String,
    val expiry_year : String,
    val cpass : String,
    val cbirth : String,
    val instantPayment: Boolean,
    val store_id : Int,
    val user_id : Int,
    val service_type: Int,
    val product_type: Int
)
