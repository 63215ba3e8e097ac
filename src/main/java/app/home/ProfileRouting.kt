/*
 * Adds four profile fragment destinations to a navigation graph: profile-display and
 * profile-viewer, each as a literal me route and an {aboId} route. Each destination is built with
 * FragmentNavigatorDestinationBuilder, given a deep link pattern and typed arguments from the
 * per-argument lambdas, then passed to destination(). The two create helpers only return
 * configured builders, so the caller must register them. Every name in a deep link's braces must
 * match a name given to argument().
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.di.ProfileViewerFragment
import profile.member.ProfileFullMemberFragment
import app.profile.fulluser.ProfileFullUserFragment

fun NavGraphBuilder.addProfileDestinations(resources: Resources) {
    // The literal me route uses ProfileFullUserFragment and declares no arguments, unlike the
    // {aboId} route, which uses ProfileFullMemberFragment.
    destination(createSimpleDestination(
        resources = resources,
        route = "profile-display/me"
    ))
    destination(createDisplayDestination(
        resources = resources,
        route = "profile-display/{aboId}"
    ))
    // The builder is configured in apply and registered in also, so arguments and the deep link
    // exist before destination() takes it.
    FragmentNavigatorDestinationBuilder(
        navigator = provider.getNavigator(FragmentNavigator::class.java),
        route = "profile-viewer/{aboId}",
        fragmentClass = ProfileViewerFragment::class
    ).apply {
        // The query key event_origin fills the argument named origin; a link without it leaves
        // origin at UNDEF.
        addDeepLink(
            resources = resources,
            route = "profile-viewer/{aboId}?currentPosition={currentPosition}&event_origin={origin}&interactions={interactions}"
        )
        argument("aboId", ViewerAboIdArg)
        argument("currentPosition", ViewerCurrentPositionArg)
        argument("origin", ViewerOriginArg)
        argument("interactions", ViewerInteractionsArg)
    }.also { destination(it) }
    // Same fragment as above, but every argument has a default, so a bare profile-viewer/me link
    // resolves with aboId set to me and origin null.
    FragmentNavigatorDestinationBuilder(
        navigator = provider.getNavigator(FragmentNavigator::class.java),
        route = "profile-viewer/me",
        fragmentClass = ProfileViewerFragment::class
    ).apply {
        addDeepLink(
            resources = resources,
            route = "profile-viewer/me?aboId={aboId}&currentPosition={currentPosition}&event_origin={origin}&interactions={interactions}"
        )
        argument("aboId", MeAboIdArg)
        argument("currentPosition", MeCurrentPositionArg)
        argument("origin", MeOriginArg)
        argument("interactions", MeInteractionsArg)
    }.also { destination(it) }
}

// Destination without arguments, reachable through its default deep link only.
fun NavGraphBuilder.createSimpleDestination(
    resources: Resources,
    route: String
) = FragmentNavigatorDestinationBuilder(
    navigator = provider.getNavigator(FragmentNavigator::class.java),
    route = route,
    fragmentClass = ProfileFullUserFragment::class
).apply {
    addDefaultDeepLink(resources)
}


fun NavGraphBuilder.createDisplayDestination(
    resources: Resources,
    route: String
) = FragmentNavigatorDestinationBuilder(
    navigator = provider.getNavigator(FragmentNavigator::class.java),
    route = route,
    fragmentClass = ProfileFullMemberFragment::class
).apply {
    // This pattern has no currentPosition key, so by this link that argument keeps its default of
    // 0.
    addDeepLink(
        resources = resources,
        route = "profile-display/{aboId}?event_origin={origin}&interactions={interactions}&visit_event_origin={visitOrigin}&rateVisit={rateVisit}" +
            "&trackingDisplayCategory={trackingDisplayCategory}&trackingDisplayAction={trackingDisplayAction}"
    )
    addDisplayArguments()
}

/**
 * Shared by display destinations; of these eight arguments only aboId lacks a default, so it must
 * come from the route.
 */
fun FragmentNavigatorDestinationBuilder.addDisplayArguments() {
    argument("aboId", DisplayAboIdArg)
    argument("currentPosition", DisplayCurrentPositionArg)
    argument("origin", DisplayOriginArg)
    argument("interactions", DisplayInteractionsArg)
    argument("visitOrigin", DisplayVisitOriginArg)
    argument("rateVisit", DisplayRateVisitArg)
    argument("trackingDisplayCategory", DisplayTrackingCategoryArg)
    argument("trackingDisplayAction", DisplayTrackingActionArg)
}
