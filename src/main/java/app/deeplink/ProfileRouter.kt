/*
 * Builds profile-viewing intents from deep links. The gallery and display methods put the profile
 * id in as a path segment and pass their other options as query parameters, then add extras to the
 * finished intent through apply. Numbers and booleans are turned into strings first, because query
 * values are text.
 */
package app.deeplink

import android.content.Intent
import app.navigation.DisplayNavigation

class ProfileRouter(delegate: DeepLinkRouter) : DeepLinkRouter by delegate,
    DisplayNavigation {
    override fun createProfileGalleryIntent(
        aboId: String,
        currentPosition: Int,
        requestKey: String?,
        eventOrigin: String?,
        interactions: Int
    ): Intent {
        return buildLink("/profile-viewer") {
            appendPath(aboId)
            appendQueryParameter("currentPosition", currentPosition.toString())
            appendQueryParameter("event_origin", eventOrigin)
            appendQueryParameter("interactions", interactions.toString())
        }.apply {
            // The request key goes on the built intent rather than into the link, and only when
            // one is given.
            if (requestKey != null) {
                putRequestKey(requestKey)
            }
        }
    }

    override fun createDisplayIntent(
        aboId: String,
        eventOrigin: String,
        routerRequestCode: Int?,
        visitEventOrigin: String?,
        interactions: Int,
        rateVisit: Boolean,
        trackingDisplayCategory: String?,
        trackingDisplayAction: String?
    ): Intent {
        return buildLink("/profile-display") {
            appendPath(aboId)
            appendQueryParameter("event_origin", eventOrigin)
            appendQueryParameter("interactions", interactions.toString())
            appendQueryParameter("rateVisit", rateVisit.toString())
            appendQueryParameter("trackingDisplayCategory", trackingDisplayCategory)
            appendQueryParameter("trackingDisplayAction", trackingDisplayAction)
            if (visitEventOrigin != null) {
                appendQueryParameter("visit_event_origin", visitEventOrigin)
            }
        }.apply {
            putRouterRequestCode(routerRequestCode)
        }
    }

    /**
     * With no id, the fixed "me" segment takes the id's place, giving "/profile-display/me".
     */
    override fun createDefaultDisplayIntent(): Intent {
        return buildLink("/profile-display/me")
    }
}
