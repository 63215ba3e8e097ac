/*
 * Declares a contract for building an Intent from an action string.
 */
package app.navigation

import android.content.Intent

interface ActionIntentFactory {
    fun createIntent(action: String): Intent
}
