/*
 * Declares a contract for building an Intent that takes no arguments.
 */
package app.navigation

import android.content.Intent

interface SimpleIntentFactory {
    fun createIntent(): Intent
}
