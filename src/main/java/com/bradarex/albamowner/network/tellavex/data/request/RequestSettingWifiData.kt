package com.bradarex.albamowner.network.tellavex.data.request

/**
 * A Wi-Fi network to register as commute device; channel may be unknown.
 */
data class RequestSettingWifiData(
    val ssid: String,
    val type: Int,
    val password: String,
    val bssid: String,
    val channel: Int?
)
