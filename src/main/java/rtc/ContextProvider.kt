/*
 * Gives implementers one read-only property that hands out an Android Context.
 */
package rtc

import android.content.Context

interface ContextProvider {
    val context: Context
}
