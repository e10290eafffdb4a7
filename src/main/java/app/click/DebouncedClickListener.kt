package app.click

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only if more than [intervalMillis] have gone by since the previous click.
 */
abstract class DebouncedClickListener(
    private val intervalMillis: Int = 500
) : View.OnClickListener {

    /**
     * Starts at zero, so the first click always passes because uptime already exceeds the
     * interval.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        val now = SystemClock.uptimeMillis()
        val delta = now - lastClickTime
        // Every click restarts the window, including ignored ones, so steady tapping faster than
        // the interval passes nothing.
        lastClickTime = now

        if (delta > intervalMillis) {
            onThrottledClick(view)
        }
    }

    abstract fun onThrottledClick(view: View?)
}
