/*
 * Holds one shared provider value, created once by passing EmptyProvider to g_2.a.
 */
package app.drag

import x3.g_2
import x3.p_2

object ProviderHolder {
    val provider: p_2<LogHelper?> = g_2.a(EmptyProvider)
}
