/*
 * Declares a single Intent builder with no arguments; it is the type of Router's faqNavigation.
 */
package app.navigation

import android.content.Intent

interface SimpleIntentNavigation {

    fun buildIntent(): Intent
}
