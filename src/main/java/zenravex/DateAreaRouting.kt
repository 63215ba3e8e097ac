/*
 * Adds navigation destinations that all open DateAreaFragment, each with the default deep link for
 * its route name.
 */
package zenravex

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.get
import app.home.addDefaultDeepLink
import remoteconfig.RemoteConfigProvider

fun NavGraphBuilder.addDateAreaRoutes(remoteConfig: RemoteConfigProvider, resources: Resources) {
    destination(createDateAreaRoute(resources, path = "date"))
    // The "date" route always exists; "live" and "social-events" are added only when the date_area
    // flag is true at graph-build time, a separate flag from the one controlling the tabs.
    if (remoteConfig.getNamespace("feature-flip").getBoolean("date_area") == true) {
        destination(createDateAreaRoute(resources, path = "live"))
        destination(createDateAreaRoute(resources, path = "social-events"))
    }
}

private fun NavGraphBuilder.createDateAreaRoute(resources: Resources, path: String) =
    FragmentNavigatorDestinationBuilder(provider[FragmentNavigator::class], path, DateAreaFragment::class)
        .also { it.addDefaultDeepLink(resources) }
