/*
 * Returns a view intent for the /faq path, built by the wrapped router.
 */
package app.deeplink

import android.content.Intent
import app.navigation.SimpleIntentNavigation

class FaqDeepLinkRouter(
    private val base: DeepLinkRouter,
) : SimpleIntentNavigation, DeepLinkRouter by base {

    override fun buildIntent(): Intent {
        return buildLink("/faq")
    }

}
