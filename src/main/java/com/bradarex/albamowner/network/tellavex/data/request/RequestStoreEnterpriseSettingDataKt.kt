/*
 * Copies a store setting request, field by field, into the variant type without store_env_var_id.
 * Java callers reach it as a static method on RequestStoreEnterpriseSettingDataKt.
 */
@file:JvmName("RequestStoreEnterpriseSettingDataKt")

package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Reads value and store_id at call time, so reassigning them on the source later leaves the result
 * unchanged.
 */
fun convertNotExistStoreEnvVarIdData(requestStoreEnterpriseSettingData: RequestStoreEnterpriseSettingData): RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData =
    RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData(
        value = requestStoreEnterpriseSettingData.value,
        store_id = requestStoreEnterpriseSettingData.store_id,
        env_id = requestStoreEnterpriseSettingData.env_id,
        env_name = requestStoreEnterpriseSettingData.env_name,
        env_type = requestStoreEnterpriseSettingData.env_type,
        env_desc = requestStoreEnterpriseSettingData.env_desc,
        created_at = requestStoreEnterpriseSettingData.created_at,
        updated_at = requestStoreEnterpriseSettingData.updated_at
    )
