/*
 * Bundles account and device details for a token request; browser_info, google_id_token and
 * password may be null.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestTokenData(
    val account: String,
    val app_version: String,
    val browser_info: String?,
    val device_name: String,
    val os_type: String,
    val os_version: String,
    val uuid: String,
    val google_id_token: String?,
    val password: String?
)
