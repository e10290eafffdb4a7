/*
 * Prepares AppPreferences at application start, before any reader needs appContext.
 */
package app.insurance.reason

import android.app.Application

object AppInitializer {
    fun init(application: Application) {
        // Must run before CountryInfoStore or any other appContext reader is used.
        AppPreferences.init(application)
    }
}
