/*
 * Configures the login route's authCode argument as a nullable string, independent of the home
 * route's configurer.
 */
package app.home.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object LoginAuthCodeArgumentConfigurer : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        argument.nullable = true
    }
}
