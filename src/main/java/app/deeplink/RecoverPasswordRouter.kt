/*
 * Turns an optional email into the forgotten-password link intent, adding email as a query
 * parameter only when it is non-null.
 */
package app.deeplink

import android.content.Intent
import app.navigation.FeedNavigation

/**
 * Builds the unlogged forgotten-password link.
 */
internal class RecoverPasswordRouter(base: DeepLinkRouter) :
    FeedNavigation, DeepLinkRouter by base {
    override fun createRecoverPasswordIntent(email: String?): Intent =
        buildLink("/unlogged/forgotten-password") {
            email?.let { appendQueryParameter("email", it) }
        }
}
