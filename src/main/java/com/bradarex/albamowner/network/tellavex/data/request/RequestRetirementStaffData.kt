/*
 * Identifies a staff member by store id and user id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestRetirementStaffData(
    val store_id: Int,
    val user_id : Int
)
