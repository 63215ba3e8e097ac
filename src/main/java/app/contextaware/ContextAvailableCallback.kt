/*
 * A single-method callback that receives a Context once one becomes available.
 */
package app.contextaware

import android.content.Context

fun interface ContextAvailableCallback {
    fun onContextAvailable(context: Context)
}
