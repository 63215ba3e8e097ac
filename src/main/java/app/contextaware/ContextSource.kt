/*
 * Contract for objects that expose a Context, if any, and notify registered callbacks when one
 * arrives.
 */
package app.contextaware

import android.content.Context

interface ContextSource {
    fun peekAvailableContext(): Context?

    fun addOnContextAvailableListener(listener: ContextAvailableCallback)

    fun removeOnContextAvailableListener(listener: ContextAvailableCallback)
}
