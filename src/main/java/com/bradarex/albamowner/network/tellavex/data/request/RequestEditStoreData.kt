/*
 * Request data carrying just a user_id; @Keep keeps it through code shrinking.
 */
package com.bradarex.albamowner.network.tellavex.data.request

import androidx.annotation.Keep

@Keep
data class RequestEditStoreData(
    val user_id: Int,
)
