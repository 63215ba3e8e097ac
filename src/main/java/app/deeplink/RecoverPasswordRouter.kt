package app.deeplink

import android.content.Intent
import app.navigation.FeedNavigation

/**
 * Takes the feed slot but builds the unlogged forgotten-password link.
 */
internal class RecoverPasswordRouter(base: DeepLinkRouter) :
    FeedNavigation, DeepLinkRouter by base {
    /**
     * A null email yields the bare link with no query parameter.
     */
    override fun createFeedIntent(email: String?): Intent =
        buildLink("/unlogged/forgotten-password") {
            email?.let { appendQueryParameter("email", it) }
        }
}
