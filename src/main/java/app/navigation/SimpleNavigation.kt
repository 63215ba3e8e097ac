/*
 * Declares one Intent builder with no arguments; Router exposes it as feedsNavigation.
 */
package app.navigation

import android.content.Intent

interface SimpleNavigation {

    fun createDefaultIntent(): Intent
}
