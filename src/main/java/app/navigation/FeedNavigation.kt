package app.navigation

import android.content.Intent

interface FeedNavigation {

    /**
     * A null email is the default.
     */
    fun createRecoverPasswordIntent(email: String? = null): Intent
}
