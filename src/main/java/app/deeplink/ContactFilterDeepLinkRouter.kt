/*
 * Builds the contact filter link and passes withOnBoarding as the text "true" or "false", for
 * example /contact-filter?withOnBoarding=true, using the wrapped router's scheme and authority.
 */
package app.deeplink

import android.content.Intent
import app.navigation.HomeNavigation

class ContactFilterDeepLinkRouter(
    private val base: DeepLinkRouter,
) : HomeNavigation, DeepLinkRouter by base {

    override fun createContactFilterIntent(
        withOnBoarding: Boolean,
    ): Intent {
        return buildLink("/contact-filter") {
            appendQueryParameter("withOnBoarding", withOnBoarding.toString())
        }
    }
}
