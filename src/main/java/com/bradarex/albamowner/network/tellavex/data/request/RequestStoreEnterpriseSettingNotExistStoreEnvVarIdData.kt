/*
 * Holds one store environment variable's fields as a request body.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData(
    var value: String,
    val store_id: Int,
    val env_id: String,
    val env_name: String,
    val env_type: String,
    val env_desc: String,
    val created_at: Long,
    val updated_at: Long
)
