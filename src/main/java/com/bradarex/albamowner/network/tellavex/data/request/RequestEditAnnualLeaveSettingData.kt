/*
 * Immutable request data for editing one store environment variable; memo is its only nullable
 * field.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestEditAnnualLeaveSettingData(
    val value: String,
    val memo: String?,
    val store_env_var_id: Int,
    val store_id: Int,
    val env_id: String,
    val env_name: String,
    val env_type: String,
    val env_desc: String,
)
