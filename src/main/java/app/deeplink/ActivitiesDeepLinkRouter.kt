package app.deeplink

import android.content.Intent
import app.navigation.ExternalIntents

/**
 * Each method maps one navigation action to a fixed activities path; the function names don't
 * match the destinations, so the path is what decides the screen.
 */
class ActivitiesDeepLinkRouter(
    private val base: DeepLinkRouter,
) : ExternalIntents, DeepLinkRouter by base {

    override fun createDialIntent(aboId: String): Intent {
        // The aboId becomes an extra path segment after the base path, e.g.
        // /activities/visits/received/42?event_origin=VIEW.
        return buildLink("/activities/visits/received") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "VIEW")
        }
    }

    override fun createCameraIntent(): Intent {
        return buildLink("/activities/favorites/received")
    }

    override fun createMapIntent(aboId: String): Intent {
        // The base path is shared with createMusicIntent, which adds no segment or origin.
        return buildLink("/activities/favorites/received/filtered") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "I_FAV")
        }
    }

    override fun createEmailIntent(aboId: String): Intent {
        return buildLink("/activities/favorites/sent") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "I_FAV")
        }
    }

    override fun createGalleryIntent(): Intent {
        return buildLink("/activities/visits/received/filtered")
    }

    override fun createShareTextIntent(aboId: String): Intent {
        // The same base path as createGalleryIntent, but with an aboId segment and origin FAV.
        return buildLink("/activities/visits/received/filtered") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "FAV")
        }
    }

    override fun createContactsIntent(): Intent {
        return buildLink("/activities/favorites/sent")
    }

    override fun createBrowserIntent(aboId: String): Intent {
        return buildLink("/activities/favorites/received") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "FAV")
        }
    }

    override fun createMusicIntent(): Intent {
        return buildLink("/activities/favorites/received/filtered")
    }

    override fun createFileIntent(): Intent {
        return buildLink("/activities/visits/received")
    }

}
