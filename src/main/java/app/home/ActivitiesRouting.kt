/*
 * Registers the activities section's destinations on a navigation graph: visits and favorites
 * lists, their filtered variants, and per-profile pages keyed by an aboId path argument. Two list
 * routes are added only when their remote-config flag reads true, so with a flag off or unset that
 * route is left out of the graph. Every per-profile route requires aboId as a string and takes
 * event_origin as an optional string.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import visits.VisitsFragment
import profilelist.FavoritesReceivedProfilesFragment
import profilelist.FavoritesSentProfilesFragment
import profilelist.FilteredProfilesFragment
import profilelist.VisitsReceivedFilteredProfilesFragment
import profilelist.VisitsReceivedProfilesFragment
import remoteconfig.RemoteConfigProvider
import app.favorites.filtered.FavoritesReceivedFilteredFragment
import favorites2.ReceivedLikesFragment
import visits.filtered.VisitsFilteredFragment as VisitsReceivedFilteredFragment

fun NavGraphBuilder.addActivitiesRoutes(remoteConfig: RemoteConfigProvider, resources: Resources) {
    // MnM - Visits routes
    if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") == true) {
        fragment<VisitsFragment>("activities/visits") {
            addDefaultDeepLink(resources)
        }
        fragment<VisitsFragment>("activities/visits/received") {
            addDefaultDeepLink(resources)
        }
    }
    // Registered whatever the flag says, so links to a single visitor's profile still resolve when
    // mnm_visits is off.
    fragment<VisitsReceivedProfilesFragment>("activities/visits/received/{aboId}") {
        // event_origin comes from the query string, so the deep link still matches when it is
        // absent; it is nullable because the route itself does not carry it.
        addDeepLink(resources, "activities/visits/received/{aboId}?event_origin={event_origin}")
        // aboId fills the {aboId} path segment and is not nullable, so the destination needs it on
        // every navigation.
        argument("aboId") { type = NavType.StringType }
        argument("event_origin") { type = NavType.StringType; nullable = true }
    }
    fragment<VisitsReceivedFilteredFragment>("activities/visits/received/filtered") {
        addDefaultDeepLink(resources)
    }
    fragment<VisitsReceivedFilteredProfilesFragment>("activities/visits/received/filtered/{aboId}") {
        addDeepLink(resources, "activities/visits/received/filtered/{aboId}?event_origin={event_origin}")
        argument("aboId") { type = NavType.StringType }
        argument("event_origin") { type = NavType.StringType; nullable = true }
    }
    fragment<FavoritesReceivedFilteredFragment>("activities/favorites/received/filtered") {
        addDefaultDeepLink(resources)
    }
    // Same null-as-false check; with mnm_wlm off only ReceivedLikesFragment's list route is left
    // out, while the per-profile and filtered favorites routes below stay registered.
    if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
        fragment<ReceivedLikesFragment>("activities/favorites/received") {
            addDefaultDeepLink(resources)
        }
    }
    fragment<FavoritesReceivedProfilesFragment>("activities/favorites/received/{aboId}") {
        addDeepLink(resources, "activities/favorites/received/{aboId}?event_origin={event_origin}")
        argument("aboId") { type = NavType.StringType }
        argument("event_origin") { type = NavType.StringType; nullable = true }
    }
    // FilteredProfilesFragment is reused here and for sent favorites; only the route and deep-link
    // pattern differ, so the fragment reads the same argument names either way.
    fragment<FilteredProfilesFragment>("activities/favorites/received/filtered/{aboId}") {
        addDeepLink(resources, "activities/favorites/received/filtered/{aboId}?event_origin={event_origin}")
        argument("aboId") { type = NavType.StringType }
        argument("event_origin") { type = NavType.StringType; nullable = true }
    }
    fragment<FavoritesReceivedFilteredFragment>("activities/favorites/received/filtered") {
        addDefaultDeepLink(resources)
    }
    fragment<FavoritesSentProfilesFragment>("activities/favorites/sent/{aboId}") {
        addDeepLink(resources, "activities/favorites/sent/{aboId}?event_origin={event_origin}")
        argument("aboId") { type = NavType.StringType }
        argument("event_origin") { type = NavType.StringType; nullable = true }
    }
    fragment<FilteredProfilesFragment>("activities/favorites/sent/filtered/{aboId}") {
        addDeepLink(resources, "activities/favorites/sent/filtered/{aboId}?event_origin={event_origin}")
        argument("aboId") { type = NavType.StringType }
        argument("event_origin") { type = NavType.StringType; nullable = true }
    }
}
