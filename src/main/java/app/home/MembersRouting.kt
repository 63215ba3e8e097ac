/*
 * Adds the Venus list and detail destinations to a navigation graph. The detail route takes a
 * required string aboId and an optional event_origin, and its deep link uses the same pattern so
 * links fill the same arguments.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import venus.presentation.VenusDetailFragment
import venus.presentation.VenusFragment

fun NavGraphBuilder.addVenusRoutes(resources: Resources) {
    val venusDestination =
        FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), "venus", VenusFragment::class)
    venusDestination.addDefaultDeepLink(resources)
    destination(venusDestination)
    val venusDetailDestination =
        FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), "venus/{aboId}?event_origin={event_origin}", VenusDetailFragment::class)
    venusDetailDestination.addDeepLink(resources, "venus/{aboId}?event_origin={event_origin}")
    venusDetailDestination.run {
        argument("aboId") {
            type = NavType.StringType
        }
        // Nullable with a null default, so "venus/42" resolves with event_origin null while
        // "venus/42?event_origin=push" passes "push".
        argument("event_origin") {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
    destination(venusDetailDestination)
}
