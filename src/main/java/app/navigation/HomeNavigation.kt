package app.navigation

import android.content.Intent

interface HomeNavigation {

    /**
     * The flag defaults to true when callers omit it.
     */
    fun createHomeIntent(shouldGoHome: Boolean = true): Intent
}
