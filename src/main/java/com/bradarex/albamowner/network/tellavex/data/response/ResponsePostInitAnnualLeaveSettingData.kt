/*
 * Wraps the server's reply to initialising an annual-leave setting as a single Data object,
 * extending BaseResponse. Gson fills it from snake_case JSON keys, which are also kept as the
 * property names.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponsePostInitAnnualLeaveSettingData (
    @SerializedName("data")
    val data: Data
) : BaseResponse() {
    /**
     * Only value and store_env_var_id are non-null, and created_at and updated_at arrive as Int
     * values rather than strings.
     */
    data class Data(
        @SerializedName("value") val value: String,
        @SerializedName("memo") val memo: String?,
        @SerializedName("store_env_var_id") val store_env_var_id: Int,
        @SerializedName("store_id") val store_id: Int?,
        @SerializedName("env_id") val env_id: String?,
        @SerializedName("env_name") val env_name: String?,
        @SerializedName("env_type") val env_type: String?,
        @SerializedName("env_desc") val env_desc: String?,
        @SerializedName("created_at") val created_at: Int?,
        @SerializedName("updated_at") val updated_at: Int?,
    )
}
