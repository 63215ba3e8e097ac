/*
 * Supplies the default navigation intent as the /feeds link built by the base router.
 */
package app.deeplink

import android.content.Intent
import app.navigation.SimpleNavigation

class FeedsRouter(private val base: DeepLinkRouter) : SimpleNavigation, DeepLinkRouter by base {

    override fun createDefaultIntent(): Intent {
        return buildLink("/feeds")
    }
}
