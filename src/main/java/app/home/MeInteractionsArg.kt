/*
 * Types the profile-viewer/me interactions argument as an integer defaulting to 0.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val MeInteractionsArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    defaultValue = 0
}
