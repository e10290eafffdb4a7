/*
 * Models a staff-info JSON response so that Gson can turn it into Kotlin objects. The top-level
 * object holds an optional list of stores under store_info. Each store carries times, coordinates,
 * flags and a list of devices, and each device describes one unit with its battery and address
 * fields. The classes only hold data. Every key is bound by an explicit SerializedName, so Kotlin
 * property names can be renamed without changing the wire format.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * Extends BaseResponse, so whatever fields that class declares are read from the same JSON object
 * as store_info. storeInfo is null when the key is missing, and an empty array gives an empty
 * list.
 */
data class ResponseStaffInfoData (
    @SerializedName("store_info")    val storeInfo : List<Store>?
) : BaseResponse(){
    /**
     * Most fields are nullable because Gson leaves missing keys null. Flags such as isPaid and
     * extraWorkPreApprovalEnabled arrive as Int rather than Boolean.
     */
    data class Store(
        @SerializedName("allowed_staff_report")    val allowedStaffReport : Int?,
        @SerializedName("break_time")    val breakTime : Int?,
        @SerializedName("channel_url")    val channelUrl : String?,
        @SerializedName("commute")    val commute : Boolean?,
        @SerializedName("devices")    val devices : List<Device>,
        @SerializedName("end_time")    val endTime : String?,
        @SerializedName("enuri_time")    val enuriTime : Int?,
        @SerializedName("enuri_time_e")    val enuriTimeE : Int?,
        @SerializedName("extra_work_pre_approval_enabled")    val extraWorkPreApprovalEnabled : Int?,
        @SerializedName("is_paid")    val isPaid : Int?,
        @SerializedName("join_date")    val joinDate : String?,
        @SerializedName("latitude")    val latitude : String?,
        @SerializedName("longitude")    val longitude : String?,
        @SerializedName("min_working_time")    val minWorkingTime : Int?,
        @SerializedName("popup")    val popup : Boolean?,
        @SerializedName("position")    val position : Int?,
        @SerializedName("rolls_extra_notification_type")    val rollsExtraNotificationType : String?,
        @SerializedName("rolls_id")    val rollsId : Int?,
        @SerializedName("schedule_element_id")    val scheduleElementId : Int?,
        @SerializedName("start_time")    val startTime : String?,
        @SerializedName("store_id")    val storeId : Int?,
        @SerializedName("store_name")    val storeName : String?,
        @SerializedName("timezone_id")    val timezoneId : Int?,
        @SerializedName("unit_time")    val unitTime : Int?,
        @SerializedName("weekly_working_hours")    val weeklyWorkingHours : Int?
    ){
        // Every property here has a non-null type, but Gson sets fields reflectively without
        // Kotlin's null checks. A missing key therefore still leaves null in a property the
        // compiler treats as non-null. Store.devices has the same exposure, so code that reads
        // these values should allow for it.
        data class Device(
            @SerializedName("battery_change_at")    val batteryChangeAt : String,
            @SerializedName("create_id")    val createId : Int,
            @SerializedName("created_at")    val createdAt : String,
            @SerializedName("device_id")    val deviceId : Int,
            @SerializedName("device_key")    val deviceKey : String,
            @SerializedName("device_type")    val deviceType : String,
            @SerializedName("is_enabled")    val isEnabled : Int,
            @SerializedName("mac_address")    val macAddress : String,
            @SerializedName("mac_address_encryption")    val macAddressEncryption : String,
            @SerializedName("memo")    val memo : String,
            @SerializedName("residual_battery")    val residualBattery : Int,
            @SerializedName("status")    val status : Int,
            @SerializedName("store_id")    val storeId : Int,
            @SerializedName("updated_at")    val updatedAt : String,
            @SerializedName("uuid")    val uuid : String
        )
    }
}
