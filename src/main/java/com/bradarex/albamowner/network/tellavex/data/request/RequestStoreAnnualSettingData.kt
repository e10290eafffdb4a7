/*
 * All three fields are nullable Int, so an instance may leave any unset.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestStoreAnnualSettingData (
    val store_id : Int?,
    val use_type : Int?,
    val vested_year : Int?
)
