package app.restart

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import com.bradarex.albamowner.MainActivity

/**
 * Restarts the app from the splash screen in a fresh task and ends this process, so nothing of the
 * old session stays in memory. Callers use it in place of finishing or destroying normally.
 */
object RestartHelper {
    fun restartApp(activity: Activity) {
        val intent = Intent.makeRestartActivityTask(ComponentName(activity, MainActivity::class.java))
        activity.startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
