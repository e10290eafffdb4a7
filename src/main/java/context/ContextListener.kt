package context

import android.content.Context

fun interface ContextListener {
    fun onContextSet(context: Context)
}
