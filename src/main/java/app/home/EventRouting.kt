/*
 * Adds the event screens to a navigation graph as fragment destinations keyed by route strings.
 * Every route beneath the list route carries a string "id". Whether the list route exists depends
 * on a remote config flag read once, while the graph is built.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import eventdetail.EventDetailFragment
import eventlist.EventListFragment
import registration.EventRegistrationFragment
import remoteconfig.RemoteConfigProvider
import zalviza.attendeelist.AttendeesFragment

/**
 * Every destination applies the same `addDefaultDeepLink(resources)` setup before its own arguments.
 */
fun NavGraphBuilder.registerRoutes(remoteConfig: RemoteConfigProvider, resources: Resources) {

    // Only an explicit true hides the list. A false or null result still registers
    // "social-events".
    if (remoteConfig["feature-flip"].getBoolean("date_area") != true) {
        fragment<EventListFragment>("social-events") {
            addDefaultDeepLink(resources)
        }
    }

    fragment<EventDetailFragment>("social-events/{id}") {
        addDefaultDeepLink(resources)
        argument("id") { type = NavType.StringType }
    }

    // Two patterns open the same detail fragment. Both "social-events/42" and
    // "social-events/42/detail" supply id "42".
    fragment<EventDetailFragment>("social-events/{id}/detail") {
        addDefaultDeepLink(resources)
        argument("id") { type = NavType.StringType }
    }

    fragment<EventRegistrationFragment>("social-events/{id}/subscribe?show_far_event_notice={show_far_event_notice}") {
        addDefaultDeepLink(resources)
        argument("id") { type = NavType.StringType }
        // When the query is left out, as in "social-events/42/subscribe", the fragment receives
        // false.
        argument("show_far_event_notice") {
            type = NavType.BoolType
            defaultValue = false
        }
    }

    fragment<AttendeesFragment>("social-events/{id}/attendees") {
        addDefaultDeepLink(resources)
        argument("id") { type = NavType.StringType }
    }
}
