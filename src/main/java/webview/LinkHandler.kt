package webview

import android.content.Context
import android.content.Intent
import app.fragment.util.Navigator
import app.navigation.AppRouter

/**
 * Resolves a redirection target as a deep link of the app, kept only when an activity of the
 * app handles it.
 */
class LinkHandler(
    private val context: Context,
    private val router: AppRouter
) : Navigator {

    override fun resolve(targetUrl: String): Intent? =
        router.createDeepLinkIntent(targetUrl)
            .takeIf { it.resolveActivity(context.packageManager) != null }
}
