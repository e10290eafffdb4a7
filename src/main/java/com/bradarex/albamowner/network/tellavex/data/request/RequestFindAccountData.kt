/*
 * Request data for an account lookup; all four fields are required and non-null.
 */
package com.bradarex.albamowner.network.tellavex.data.request

import androidx.annotation.Keep

@Keep
data class RequestFindAccountData(
val email:String,
val name:String,
val phone:String,
val type: Int
)
