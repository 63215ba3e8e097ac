/*
 * Resolves a string resource by name, and returns the name itself when no resource matches.
 */
package flow.care

import android.content.Context

fun Context.getStringByName(name: String?): String? {
    val resId: Int = resources.getIdentifier(name, "string", packageName)
    return if (resId == 0) {
        name
    } else {
        resources.getString(resId)
    }
}
