/*
 * Makes the display origin argument a nullable string that defaults to UNDEF.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val DisplayOriginArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = "UNDEF"
}
