/*
 * Makes the display trackingDisplayCategory argument a nullable string defaulting to null.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val DisplayTrackingCategoryArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = null
}
