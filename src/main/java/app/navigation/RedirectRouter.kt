package app.navigation

import android.content.Intent

interface RedirectRouter {

    companion object {
        /**
         * Key under which a redirect target can be stored as an intent extra.
         */
        const val EXTRA_REDIRECT = "net.jalvivia.android.intent.extra.redirect"
    }

    fun home(
        target: String? = null,
        intent: Intent? = null
    ): Intent

    fun login(
        target: String? = null,
        intent: Intent? = null
    ): Intent

    fun register(
        target: String? = null,
        intent: Intent? = null
    ): Intent
}
