/*
 * Builds the GIF detail Intent through the delegated action builder, using the fixed action and a
 * URL extra, limited to base's packageName.
 */
package app.deeplink

import android.content.Intent
import app.navigation.GifNavigation

internal class GiphyDeepLinkRouter(
    private val base: DeepLinkActionBuilder
) : DeepLinkActionBuilder by base, GifNavigation {

    override fun createGifIntent(url: String): Intent {
        return buildAction("net.jalvivia.android.action.GIPHY_DETAIL") {
            putExtra("BUNDLE_GIF_URL", url)
        }
    }
}
