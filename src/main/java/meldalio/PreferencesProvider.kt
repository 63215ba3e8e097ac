/*
 * Exposes three separate SharedPreferences stores for settings, states and configuration.
 */
package meldalio

import android.content.SharedPreferences

interface PreferencesProvider {
    val settingsPreferences: SharedPreferences

    val statesPreferences: SharedPreferences

    val configurationPreferences: SharedPreferences
}
