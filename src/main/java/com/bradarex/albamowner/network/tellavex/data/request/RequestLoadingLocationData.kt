/*
 * Request payload carrying one non-null country_code String.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestLoadingLocationData(
    val country_code: String
)
