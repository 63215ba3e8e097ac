/*
 * Builds the unlogged register, home and login links through one helper that adds an optional auth
 * code, extra flags for home only, and a redirect extra.
 */
package app.deeplink

import android.content.Intent
import app.navigation.RedirectRouter

class HomeRouter(private val base: DeepLinkRouter) : RedirectRouter, DeepLinkRouter by base {

    override fun register(authCode: String?, redirect: Intent?) = buildAuthLink(authCode, "/unlogged/register", redirect)
    override fun home(authCode: String?, redirect: Intent?) = buildAuthLink(authCode, "/unlogged/home", redirect)
    override fun login(authCode: String?, redirect: Intent?) = buildAuthLink(authCode, "/unlogged/login", redirect)

    private fun buildAuthLink(authCode: String?, path: String, redirect: Intent?): Intent {
        val link = buildLink(path) {
            // A null authCode leaves the query parameter out entirely rather than sending an empty
            // value.
            if (authCode != null) {
                appendQueryParameter("authCode", authCode)
            }
        }

        // Only the home link clears the task and top, so register and login keep the existing back
        // stack.
        if (path == "/unlogged/home") {
            link.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        attachRedirect(link, redirect)
        return link
    }

    private fun attachRedirect(intent: Intent, redirect: Intent?) {
        // A null redirect is still written under this key.
        intent.putExtra("net.jalvivia.android.intent.extra.redirect", redirect)
    }
}
