/*
 * Types the display aboId argument as a string with no default value.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val DisplayAboIdArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
