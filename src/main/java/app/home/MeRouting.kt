/*
 * Adds the manage destination to a navigation graph, mapping the route "manage" to MeFragment and
 * attaching a default deep link built by addDefaultDeepLink from the supplied Resources.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import me.fragment.MeFragment

fun NavGraphBuilder.addManageRoute(resources: Resources) {
    val manageDestination =
        FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), "manage", MeFragment::class)
    manageDestination.addDefaultDeepLink(
        resources
    )
    destination(manageDestination)
}
