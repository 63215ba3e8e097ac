package contact.filter.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the nav type for the withOnBoarding argument used by eligible contact filter routes; the
 * default lets the route be opened without the query parameter.
 */
fun NavArgumentBuilder.configureOnBoardingArgument() {
    type = NavType.BoolType
    defaultValue = false
}
