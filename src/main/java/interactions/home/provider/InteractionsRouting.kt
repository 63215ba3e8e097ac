/*
 * Adds interactions fragment destinations to a navigation graph, one per route string, each with a
 * default deep link. Two remote-config feature flags decide which routes exist and which fragment
 * class they open.
 */
package interactions.home.provider

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.counters.ui.InteractionsFragment
import app.counters.ui.LikesInteractionsFragment
import app.home.addDefaultDeepLink
import remoteconfig.RemoteConfigProvider

fun NavGraphBuilder.registerInteractionRoutes(remoteConfig: RemoteConfigProvider, resources: Resources) {
    // The interactions route is always added.
    destination(buildDestination(remoteConfig, resources,"interactions"))

    // Comparing with != true means a false or null flag keeps the route. Only an explicit true
    // drops it, so mnm_wlm true leaves favorites-received unregistered.
    if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") != true) {
        destination(buildDestination(remoteConfig, resources, "activities/favorites/received"))
    }
    // These three routes do not depend on either flag.
    destination(buildDestination(remoteConfig, resources, "activities/favorites/sent"))
    destination(buildDestination(remoteConfig, resources, "inbox/invitations/received"))
    destination(buildDestination(remoteConfig, resources, "inbox/supermessages/received"))

    // With mnm_visits true, both visits routes are skipped. With neither flag on, seven routes are
    // registered in total.
    if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") != true) {
        destination(buildDestination(remoteConfig, resources, "activities/visits/received"))
        destination(buildDestination(remoteConfig, resources, "activities/visits"))

    }

}

// With the mnm_wlm flag on, every route opens the likes screen instead of the interactions screen.
fun NavGraphBuilder.buildDestination(
    remoteConfig: RemoteConfigProvider,
    resources: Resources,
    route: String
): FragmentNavigatorDestinationBuilder = FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), route, if(remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) LikesInteractionsFragment::class else InteractionsFragment::class)
        .apply { addDefaultDeepLink(resources) }
