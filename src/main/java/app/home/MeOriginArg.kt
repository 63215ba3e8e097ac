/*
 * Makes the profile-viewer/me origin argument a nullable string defaulting to null, not UNDEF.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val MeOriginArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = null
}
