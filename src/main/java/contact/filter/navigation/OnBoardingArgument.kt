package contact.filter.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the nav type for the withOnBoarding argument used by eligible contact filter routes.
 */
fun NavArgumentBuilder.configureOnBoardingArgument() {
    type = NavType.BoolType
}
