/*
 * Composition local holding a set of identity sources; null unless provided.
 */
package app.identity

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val sources: ProvidableCompositionLocal<Set<IdentitySource>?> = staticCompositionLocalOf {
    null
}
