/*
 * Supplies the request values read at each call, so nothing is cached.
 */
package app.insurance.reason

import java.util.TimeZone

/**
 * Values the v3 server reads from every request: the app's API key (header "Key" and part of the
 * request signature), set by the system property albamowner.api.key, and the device time zone.
 */
object AppConfig {
    /**
     * Read on every call, so a property set after start-up is seen by the next request.
     */
    fun apiKey(): String = System.getProperty("albamowner.api.key", "")

    /**
     * The default zone's id, such as "Europe/Paris", taken from the device each time.
     */
    fun timezone(): String = TimeZone.getDefault().id
}
