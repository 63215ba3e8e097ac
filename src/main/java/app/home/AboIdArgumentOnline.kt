/*
 * Makes the given navigation argument a nullable string; it backs the online route's aboId.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object AboIdArgumentOnline {
    fun applyArguments(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }
}
