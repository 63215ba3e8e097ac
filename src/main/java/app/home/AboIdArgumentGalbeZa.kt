/*
 * Sets the navigation argument it is given to the string type and allows null values.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Used for the aboId argument of the profile-swipe/supermessageselection route: nullable string.
 */
object AboIdArgumentGalbeZa {
    fun applyArguments(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }
}
