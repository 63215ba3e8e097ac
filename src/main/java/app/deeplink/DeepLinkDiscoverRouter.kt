/*
 * Builds /discover links for main navigation, and the wrapped router supplies the URI parts and
 * the package.
 */
package app.deeplink

import android.content.Intent
import app.navigation.MainNavigation

class DeepLinkDiscoverRouter(
    private val base: DeepLinkRouter,
) : MainNavigation, DeepLinkRouter by base {

    override fun createMainIntent(): Intent {
        return buildLink("/discover")
    }

    override fun createMainIntentFor(
        layer: String?,
        source: String?,
    ): Intent {
        return buildLink("/discover") {
            // A null layer or source is left out of the query, so createMainIntentFor(null, null)
            // yields the same link as createMainIntent.
            layer?.let { layer -> appendQueryParameter("layer", layer) }
            source?.let { source -> appendQueryParameter("source", source) }
        }
    }

}
