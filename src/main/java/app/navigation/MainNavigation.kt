/*
 * Builds main Intents, either bare or with optional action and data strings that both default to
 * null.
 */
package app.navigation

import android.content.Intent

interface MainNavigation {

    fun createMainIntent(): Intent

    fun createMainIntentFor(action: String? = null, data: String? = null): Intent
}
