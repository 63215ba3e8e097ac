/*
 * Declares one no-argument factory that returns an Intent.
 */
package app.navigation

import android.content.Intent

interface SimpleIntentProvider {
    fun createIntent(): Intent
}
