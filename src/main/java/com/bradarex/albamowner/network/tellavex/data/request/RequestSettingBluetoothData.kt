package com.bradarex.albamowner.network.tellavex.data.request

/**
 * A Bluetooth commute device to register: its name, the device type and its MAC address.
 */
data class RequestSettingBluetoothData(
    val device_name: String?,
    val type: Int,
    val mac_address: String?
)
