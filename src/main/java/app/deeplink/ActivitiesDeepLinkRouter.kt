/*
 * Builds view intents for the activities screens (visits and favorites, received or sent, plain or
 * filtered). Each method calls buildLink, which the `DeepLinkRouter by base` delegation forwards
 * to the wrapped router, so scheme, authority and target package come from base. Methods that take
 * aboId add it as one extra path segment and set an event_origin query value. The no-argument
 * methods return the bare path.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ExternalIntents

/**
 * Each method maps one navigation action to a fixed activities path.
 */
class ActivitiesDeepLinkRouter(
    private val base: DeepLinkRouter,
) : ExternalIntents, DeepLinkRouter by base {

    /**
     * Example: aboId "42" gives the path /activities/visits/received/42 with the query
     * event_origin=VIEW.
     */
    override fun createVisitsReceivedProfilesIntent(aboId: String): Intent {
        return buildLink("/activities/visits/received") {
            // appendPath percent-encodes its value, so an aboId containing a slash stays a single
            // segment.
            appendPath(aboId)
            appendQueryParameter("event_origin", "VIEW")
        }
    }

    override fun createFavoritesReceivedIntent(): Intent {
        return buildLink("/activities/favorites/received")
    }

    override fun createFavoritesReceivedFilteredProfilesIntent(aboId: String): Intent {
        // The base path is shared with createFavoritesReceivedFilteredIntent, which adds no segment or origin.
        return buildLink("/activities/favorites/received/filtered") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "I_FAV")
        }
    }

    /**
     * Sent favorites carry origin I_FAV, while the received favorites variant carries FAV.
     */
    override fun createFavoritesSentProfilesIntent(aboId: String): Intent {
        return buildLink("/activities/favorites/sent") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "I_FAV")
        }
    }

    override fun createVisitsReceivedFilteredIntent(): Intent {
        return buildLink("/activities/visits/received/filtered")
    }

    override fun createVisitsReceivedFilteredProfilesIntent(aboId: String): Intent {
        // The same base path as createVisitsReceivedFilteredIntent, but with an aboId segment and origin FAV.
        return buildLink("/activities/visits/received/filtered") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "FAV")
        }
    }

    override fun createFavoritesSentIntent(): Intent {
        return buildLink("/activities/favorites/sent")
    }

    /**
     * Same path as createFavoritesReceivedIntent, plus the aboId segment and origin FAV.
     */
    override fun createFavoritesReceivedProfilesIntent(aboId: String): Intent {
        return buildLink("/activities/favorites/received") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "FAV")
        }
    }

    override fun createFavoritesReceivedFilteredIntent(): Intent {
        return buildLink("/activities/favorites/received/filtered")
    }

    override fun createVisitsReceivedIntent(): Intent {
        return buildLink("/activities/visits/received")
    }

}
