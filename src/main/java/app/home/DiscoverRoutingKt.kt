/*
 * Adds a "discover" fragment destination for DiscoverFragment to a navigation graph, with a deep
 * link that carries layer and source values, both declared as nullable string arguments.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.discover.DiscoverFragment

internal fun NavGraphBuilder.addDiscoverRoute(resources: Resources){
    destination(
        createDiscoverDestination(this,resources,"discover")

    )

}
/**
 * Returns the builder without building it; addDiscoverRoute passes it to destination(), which
 * builds it and adds it to the graph.
 */
internal fun createDiscoverDestination(
    navGraphBuilder:NavGraphBuilder, resources: Resources, discoverRouteName: String
):FragmentNavigatorDestinationBuilder{
    return FragmentNavigatorDestinationBuilder(
        navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
        discoverRouteName,
        DiscoverFragment::class
    ).apply {
        addDeepLink(resources,"discover?layer={layer}&source={source}")
        argument("layer",LayerArgumentConfig)
        argument("source",SourceArgumentConfig)
    }

}
