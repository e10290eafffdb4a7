/*
 * Request data holding one non-null store_id, kept through code shrinking by @Keep.
 */
package com.bradarex.albamowner.network.tellavex.data.request

import androidx.annotation.Keep

@Keep
data class RequestGetAuthorityData(
    val store_id: Int,
)
