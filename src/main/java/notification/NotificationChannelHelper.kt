/*
 * Registers one high-importance notification channel under a fixed id on Android 8.0 and later,
 * and gives that same id to code that builds notifications.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationChannelHelper {

    private const val defaultChannelId = "default_notification_channel"

    fun createDefaultChannel(context: Context) {
        // Channels only exist from API 26, so older versions register nothing, yet
        // getDefaultChannelId still returns the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Verify os version 8 or higher
            val name = "Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(defaultChannelId, name, importance)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun getDefaultChannelId(): String {
        return defaultChannelId
    }
}
