/*
 * Gives context-less code the persistent device id by holding its own context, separate from
 * AppPreferences.appContext.
 */
package app.insurance.reason

import android.content.Context

/**
 * The device id (AppPreferences.getDeviceId) for code that has no Context at hand: the v3 client's
 * headers and the token request. The v3 client sets the context when it is built.
 */
object DeviceInfo {
    /**
     * uuid() throws UninitializedPropertyAccessException if init has not run.
     */
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /**
     * The first call anywhere creates and saves the id; later calls return the same text.
     */
    fun uuid(): String = AppPreferences.getDeviceId(appContext)
}
