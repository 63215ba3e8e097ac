/*
 * Builds the /blocked-profiles link with the wrapped router's scheme, authority and package.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ExtraIntentProvider

class LorviVoDeepLinkRouter(
    private val base: DeepLinkRouter,
) : ExtraIntentProvider, DeepLinkRouter by base {

    override fun createBlockedProfilesIntent(): Intent {
        return buildLink("/blocked-profiles")
    }

}
