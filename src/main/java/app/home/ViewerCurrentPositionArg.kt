package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Falls back to 0 when currentPosition is not supplied.
 */
internal val ViewerCurrentPositionArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    defaultValue = 0
}
