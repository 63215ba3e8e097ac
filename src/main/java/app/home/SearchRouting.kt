/*
 * Adds the search screens to a navigation graph: criteria filters, a random swipe view, advanced
 * results and the saved searches hub. Each destination is a fragment destination built from the
 * graph's fragment navigator. It is given deep link patterns and typed arguments, then registered
 * with destination().
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import net.jalvivia.android.search.hub.SearchHubFragment
import app.search.DiscoverFlow
import profile.swipe.view.ShuffleSwipeFragment
import search.filters.SearchFiltersFragment

internal fun NavGraphBuilder.registerSearchRoutes(resources: Resources) {
    destination(
        createSearchCriteriaDestination(
            builder = this,
            resources = resources,
            route = "search/criteria"
        )
    )

    val searchRandomRoute = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        route = "search/random",
        fragmentClass = ShuffleSwipeFragment::class,
    )
    searchRandomRoute.addDeepLink(resources, "search/random?aboId={aboId}")
    // The argument is nullable, so a link to search/random without aboId still matches and the
    // argument is null. A link to search/random?aboId=42 gives the string 42.
    searchRandomRoute.argument("aboId") {
        type = NavType.StringType
        nullable = true
    }
    destination(searchRandomRoute)

    val advancedAsNavController = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        route = "search/advanced/results/{aboId}?event_origin={event_origin}",
        fragmentClass = DiscoverFlow::class
    )
    // The deep link pattern is the same as the route. Here aboId is a path segment and is not
    // nullable, so it is required. For example, search/advanced/results/7?event_origin=push gives
    // aboId 7 and event_origin push.
    advancedAsNavController.addDeepLink(resources, "search/advanced/results/{aboId}?event_origin={event_origin}")
    advancedAsNavController.argument("aboId") {
        type = NavType.StringType
    }
    // event_origin is nullable, so a deep link without it still matches.
    advancedAsNavController.argument("event_origin") {
        type = NavType.StringType
        nullable = true
    }
    destination(advancedAsNavController)

    // The saved searches hub: the list link (createListIntent) and the around-me link
    // (createSavedSearchIntent) both open it.
    val savedSearchesRoute = FragmentNavigatorDestinationBuilder(
        provider.getNavigator(FragmentNavigator::class.java),
        route = "search/saved",
        fragmentClass = SearchHubFragment::class
    )
    savedSearchesRoute.addDeepLink(resources, "search/saved")
    savedSearchesRoute.addDeepLink(resources, "search/around-me")
    destination(savedSearchesRoute)

}

/**
 * Returns the builder without registering it, so the caller must pass it to destination(), as
 * registerSearchRoutes does. The deep link pattern stays fixed whatever route is given.
 */
internal fun createSearchCriteriaDestination(
    builder: NavGraphBuilder,
    resources: Resources,
    route: String
): FragmentNavigatorDestinationBuilder {
    val destination = FragmentNavigatorDestinationBuilder(
        builder.provider.getNavigator(FragmentNavigator::class.java),
        route = route,
        fragmentClass = SearchFiltersFragment::class
    )
    destination.addDeepLink(resources, "search/criteria?shouldCreateSavedSearch={shouldCreateSavedSearch}")
    // Because of the default, search/criteria with no query gives false, while
    // shouldCreateSavedSearch=true gives true.
    destination.argument("shouldCreateSavedSearch") {
        type = NavType.BoolType
        defaultValue = false
    }
    return destination
}
