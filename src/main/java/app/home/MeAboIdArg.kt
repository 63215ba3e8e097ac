/*
 * Types the profile-viewer/me aboId argument as a string defaulting to me.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val MeAboIdArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = "me"
}
