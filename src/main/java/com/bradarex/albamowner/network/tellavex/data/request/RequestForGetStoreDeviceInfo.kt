/*
 * Request data holding only store_id, which may be null, unlike RequestGetAuthorityData.
 */
package com.bradarex.albamowner.network.tellavex.data.request

import androidx.annotation.Keep

@Keep
data class RequestForGetStoreDeviceInfo(
    val store_id:Int?
)
