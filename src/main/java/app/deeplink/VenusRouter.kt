/*
 * Produces "/venus" intents, either bare or with a profile id segment and an event_origin of "VEN"
 * fixed for every per-id link.
 */
package app.deeplink

import android.content.Intent
import app.navigation.IntentProviders

class VenusRouter(delegate: DeepLinkRouter) : DeepLinkRouter by delegate,
    IntentProviders {
    override fun createDefaultIntent(): Intent = buildLink("/venus")

    override fun createIntentFor(aboId: String): Intent {
        return buildLink("/venus") {
            appendPath(aboId)
            appendQueryParameter("event_origin", "VEN")
        }
    }
}
