/*
 * Here value and store_id are mutable, and store_env_var_id is the only nullable field.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestStoreEnterpriseSettingData(
    var value: String,
    val store_env_var_id: Int?,
    var store_id: Int,
    val env_id: String,
    val env_name: String,
    val env_type: String,
    val env_desc: String,
    val created_at: Long,
    val updated_at: Long
)
