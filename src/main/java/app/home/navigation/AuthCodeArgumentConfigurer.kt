/*
 * Configures the authCode navigation argument as a nullable string, so it may be absent.
 */
package app.home.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object AuthCodeArgumentConfigurer : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        argument.nullable = true
    }
}
