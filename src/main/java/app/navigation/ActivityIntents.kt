/*
 * Declares one method that returns a default Intent for implementers to build.
 */
package app.navigation

import android.content.Intent

interface ActivityIntents {
    fun createDefaultIntent(): Intent
}
