/*
 * Describes how Gson reads a store enterprise settings response: the JSON "data" array becomes a
 * list of setting entries, each holding a value, its environment variable's id, name, type and
 * description, and created and updated times.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import net.sydalor.BaseResponse

data class ResponseStoreEnterpriseSettingData(
    @SerializedName("data")
    val enterpriseSettingData: ArrayList<EnterpriseSetting>
) : BaseResponse() {
    /**
     * The memo field is typed Any?, so it holds whatever generic value Gson builds for that JSON,
     * and storeId is the only nullable id.
     */
    data class EnterpriseSetting(
        @SerializedName("value")
        val value: String,

        @SerializedName("memo")
        val memo: Any?,

        @SerializedName("store_env_var_id")
        val storeEnvVarId: Int,

        @SerializedName("store_id")
        val storeId: Int?,

        @SerializedName("env_id")
        val envId: String,

        @SerializedName("env_name")
        val envName: String,

        @SerializedName("env_type")
        val envType: String,

        @SerializedName("env_desc")
        val envDesc: String,

        @SerializedName("created_at")
        val createdAt: Long,

        @SerializedName("updated_at")
        val updatedAt: Long
    )
}
