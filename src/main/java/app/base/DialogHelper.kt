/*
 * Shows a modal alert with a title, a message and one OK button, and does nothing once the
 * activity is finishing.
 */
package app.base

import android.app.Activity
import android.app.AlertDialog
import com.bradarex.albamowner.R

/**
 * Shows a plain alert with one OK button that only closes it.
 */
object DialogHelper {
    fun showAlert(activity: Activity, title: String, message: String) {
        // A finishing activity gets no dialog, and the call just returns.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(false)
            .show()
    }
}
