/*
 * Registers four fragment destinations in a navigation graph, each keyed by a route string and
 * given deep links through helpers that take the app resources. The two parameterized routes
 * declare typed arguments whose names match the placeholders in their routes and deep-link
 * patterns, so the navigator can fill them from a route or an incoming link.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.get
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import inbox.conversation.MessagesFragment
import inbox2.InboxFragment
import invitations.sent.factory.SentInvitationsFragment
import app.invitations2.MergedInvitationsListFragment
import remoteconfig.RemoteConfigProvider

fun NavGraphBuilder.addInboxRoutes(remoteConfig: RemoteConfigProvider, resources: Resources) {
    // Each destination gets its fragment navigator from the graph's provider, so the fragment
    // class is created when the route is navigated to.
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            "inbox/list",
            InboxFragment::class
        ).also { navigationRouteBuilder: FragmentNavigatorDestinationBuilder ->
            navigationRouteBuilder.addDefaultDeepLink(resources)
        }
    )

    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            "inbox/invitations/sent",
            SentInvitationsFragment::class
        ).also { navigationRouteBuilder: FragmentNavigatorDestinationBuilder ->
            navigationRouteBuilder.addDefaultDeepLink(resources)
        }
    )

    // The threadId placeholder appears in both the route and the deep-link pattern and must match
    // the argument name declared below.
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            "inbox/invitation/{threadId}",
            MergedInvitationsListFragment::class
        ).also { navigationRouteBuilder: FragmentNavigatorDestinationBuilder ->
            navigationRouteBuilder.addDeepLink(resources, "inbox/invitation/{threadId}")
            // String type with no default and not nullable, so threadId has to be present for the
            // route to resolve.
            navigationRouteBuilder.argument("threadId") {
                type = NavType.StringType
            }
        }
    )

    // The deep link adds four query parameters; each of these has a default or is nullable, so
    // links that omit some of them can still match.
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            "inbox/thread/{aboId}",
            MessagesFragment::class
        ).also { navigationRouteBuilder: FragmentNavigatorDestinationBuilder ->
            navigationRouteBuilder.addDeepLink(
                resources,
                "inbox/thread/{aboId}?codeAction={codeAction}&event_origin={event_origin}&isAnonymous={isAnonymous}&galbeZaIntention={galbeZaIntention}"
            )
            navigationRouteBuilder.argument("aboId") {
                type = NavType.StringType
            }
            // A link without event_origin gets "UNDEF".
            navigationRouteBuilder.argument("event_origin") {
                type = NavType.StringType
                defaultValue = "UNDEF"
            }
            // No default is set, so code reading codeAction must handle its absence or null.
            navigationRouteBuilder.argument("codeAction") {
                type = NavType.StringType
                nullable = true
            }
            // Parsed from the link text as a boolean and false when absent.
            navigationRouteBuilder.argument("isAnonymous") {
                type = NavType.BoolType
                defaultValue = false
            }
            navigationRouteBuilder.argument("galbeZaIntention") {
                type = NavType.BoolType
                defaultValue = false
            }
        }
    )
}
