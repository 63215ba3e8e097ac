/*
 * Types the display rateVisit argument as a boolean defaulting to true.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val DisplayRateVisitArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = true
}
