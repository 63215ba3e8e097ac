/*
 * Declares factories for a default Intent and for one chosen by a category string.
 */
package app.navigation

import android.content.Intent

interface IntentProviders {

    fun createDefaultIntent(): Intent

    fun createIntentFor(category: String): Intent
}
