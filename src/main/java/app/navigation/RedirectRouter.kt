/*
 * Declares the contract for home, login and register Intents, each optionally carrying an auth
 * code and a follow-up redirect Intent, together with a constant extra key named for that
 * redirect.
 */
package app.navigation

import android.content.Intent

interface RedirectRouter {

    companion object {
        const val EXTRA_REDIRECT = "net.jalvivia.android.intent.extra.redirect"
    }

    fun home(
        authCode: String? = null,
        redirect: Intent? = null
    ): Intent

    fun login(
        authCode: String? = null,
        redirect: Intent? = null
    ): Intent

    fun register(
        authCode: String? = null,
        redirect: Intent? = null
    ): Intent
}
