package cleanup

import android.app.ActivityManager
import android.content.Context

/**
 * Wipes everything the app stored on the device (preferences, databases, files); the system then
 * stops the app.
 */
object AppExitHelper {
    fun clear(context: Context) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }
}
