/*
 * Maps a JSON body whose data array holds setting entries. Each entry pairs a required string
 * value and id with optional metadata.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseGetAnnualLeaveSettingData(
    @SerializedName("data")
    val data: List<Data>
) : BaseResponse()
{
    /**
     * Property names keep the snake_case JSON keys. Only value and store_env_var_id are non-null.
     * created_at and updated_at are nullable Long numbers, not the date strings used in the
     * account response.
     */
    data class Data(
        @SerializedName("value")
        val value: String,
        @SerializedName("memo")
        val memo: String?,
        @SerializedName("store_env_var_id")
        val store_env_var_id: Int,
        @SerializedName("store_id")
        val store_id: Int?,
        @SerializedName("env_id")
        val env_id: String?,
        @SerializedName("env_name")
        val env_name: String?,
        @SerializedName("env_type")
        val env_type: String?,
        @SerializedName("env_desc")
        val env_desc: String?,
        @SerializedName("created_at")
        val created_at: Long?,
        @SerializedName("updated_at")
        val updated_at: Long?
    )
}
