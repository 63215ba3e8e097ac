/*
 * Supplies the simple intent as a view link to /cancellation, built by the wrapped router.
 */
package app.deeplink

import android.content.Intent
import app.navigation.SimpleIntentProvider

class CancellationDeepLinkRouter(
    private val base: DeepLinkRouter,
) : SimpleIntentProvider, DeepLinkRouter by base {

    override fun createIntent(): Intent {
        return buildLink("/cancellation")
    }

}
