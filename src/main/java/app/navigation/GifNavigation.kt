/*
 * Builds an Intent from a GIF URL. The companion exposes a string key as a compile-time constant.
 */
package app.navigation

import android.content.Intent

interface GifNavigation {

    fun createGifIntent(url: String): Intent

    companion object {
        const val BUNDLE_GIF_URL_KEY: String = "BUNDLE_GIF_URL"
    }
}
