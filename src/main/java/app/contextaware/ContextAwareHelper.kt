/*
 * Stores the latest Context and a set of callbacks. dispatchOnContextAvailable saves the Context
 * and notifies every registered callback. A callback added while a Context is stored is called
 * immediately. clearAvailableContext drops the Context but keeps the callbacks.
 */
package app.contextaware

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextAwareHelper {

    /**
     * Volatile so a Context written on one thread is seen by peeks on others.
     */
    @Volatile
    private var context: Context? = null

    /**
     * Iteration walks a snapshot, so callbacks may remove themselves during dispatch; adding one
     * twice keeps a single entry.
     */
    private val listeners = CopyOnWriteArraySet<ContextAvailableCallback>()

    fun peekAvailableContext(): Context? {
        return context
    }

    fun dispatchOnContextAvailable(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    fun clearAvailableContext() {
        context = null
    }

    fun addOnContextAvailableListener(listener: ContextAvailableCallback) {
        context?.let { listener.onContextAvailable(it) }
        listeners.add(listener)
    }

    fun removeOnContextAvailableListener(listener: ContextAvailableCallback) {
        listeners.remove(listener)
    }
}
