/*
 * Holds an optional Android Context and notifies registered listeners each time one is set; a
 * listener added while a context is present is told at once.
 */
package context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder{
    /**
     * The copy-on-write set lets setContext iterate while other threads add or remove listeners,
     * and it ignores duplicates.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    private var context: Context? = null


    /**
     * Clearing the context notifies no listener.
     */
    fun clearContext() {
        this.context = null
    }

    fun setContext(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextSet(context)
        }
    }

    fun getContext(): Context? {
        return context
    }


    fun addListener(listener: ContextListener) {
        // Read the volatile field once so a concurrent clear cannot slip in between check and use
        val current = context
        if (current != null) {
            listener.onContextSet(current)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
