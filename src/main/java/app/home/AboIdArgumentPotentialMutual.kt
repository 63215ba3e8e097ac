/*
 * Sets the given navigation argument to string type and allows it to be null.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Used for the aboId argument of the profile-swipe/potentialmutual route: nullable string.
 */
object AboIdArgumentPotentialMutual {
    fun applyArguments(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }
}
