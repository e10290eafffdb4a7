/*
 * Helpers for acting on a screen: one finds a visible text view by its exact text, and one passes
 * a finished child's result back to the activity that started it.
 */
package testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The visible view on [activity] whose text is [text] (buttons without an id). */
fun AppTest.viewWithText(activity: Activity, text: String): TextView {
    fun find(v: View): TextView? {
        if (v.visibility != View.VISIBLE) return null
        // Whole text, case and spaces included; the first match in depth-first order wins, and
        // hidden subtrees are skipped.
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return checkNotNull(find(activity.window.decorView)) { "no \"$text\" on ${activity.javaClass.simpleName}" }
}

/** Hands the result [child] finished with to [parent], which started it for a result. */
fun AppTest.returnResult(parent: Activity, child: Activity) {
    check(child.isFinishing) { "${child.javaClass.simpleName} has not finished" }
    // When the child set no result intent, an empty Intent is passed.
    shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent ?: Intent())
}
