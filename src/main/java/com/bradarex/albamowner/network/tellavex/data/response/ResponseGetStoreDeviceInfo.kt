/*
 * Maps a JSON response that lists a store's devices onto Kotlin objects with Gson. SerializedName
 * binds each JSON key to a property, the outer class adds the device array to what BaseResponse
 * carries, and each array element becomes a DeviceVO.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * The JSON key device_list fills data_list, so the Kotlin property name differs from the wire
 * name.
 */
class ResponseGetStoreDeviceInfo(
    @SerializedName("device_list")
    val data_list: Array<DeviceVO>
) : BaseResponse() {
    /**
     * One device record, where only battery_change_at, mac_address_encryption, memo and uuid are
     * declared nullable. is_enabled and status are plain integers, so callers must compare their
     * numeric values.
     */
    data class DeviceVO(
        @SerializedName("battery_change_at")
        val battery_change_at: String?,
        @SerializedName("create_id")
        val create_id: Int,
        @SerializedName("created_at")
        val created_at: String,
        @SerializedName("device_id")
        val device_id: Int,
        @SerializedName("device_key")
        val device_key: String,
        @SerializedName("device_type")
        val device_type: String,
        @SerializedName("is_enabled")
        val is_enabled: Int,
        @SerializedName("mac_address")
        val mac_address: String,
        @SerializedName("mac_address_encryption")
        val mac_address_encryption: String?,
        @SerializedName("memo")
        val memo: String?,
        @SerializedName("residual_battery")
        val residual_battery: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("store_id")
        val store_id: Int,
        @SerializedName("updated_at")
        val updated_at: String,
        @SerializedName("uuid")
        val uuid: String?
    )
}
