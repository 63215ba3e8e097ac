/*
 * Sets a navigation argument to a nullable string; as a Function1 object it serves as argument()'s
 * builder block.
 */
package app.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object LayerArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        argument.nullable = true
    }
}
