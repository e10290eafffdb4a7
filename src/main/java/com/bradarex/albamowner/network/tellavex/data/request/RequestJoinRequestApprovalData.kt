/*
 * Request payload whose three fields, action, store_id and user_id, are all nullable.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestJoinRequestApprovalData(
    val action: Int?,
    val store_id: String?,
    val user_id: Int?
)
