/*
 * Maps the three preference groups of a PreferencesProvider to SharedPreferences files named from
 * one prefix.
 */
package app.di.core

import android.content.SharedPreferences
import app.prefs.SharedPreferencesProvider
import meldalio.PreferencesProvider

internal class PreferencesProviderImpl(
        private val factory: SharedPreferencesProvider,
        private val prefix: String
) : PreferencesProvider {

    /**
     * Each getter asks the factory again on every read. With prefix "discover", the files are
     * "discover_settings", "discover_states" and "discover_configuration".
     */
    override val settingsPreferences: SharedPreferences
        get() = openPreferences("${prefix}_settings")

    override val statesPreferences: SharedPreferences
        get() = openPreferences("${prefix}_states")

    override val configurationPreferences: SharedPreferences
        get() = openPreferences("${prefix}_configuration")

    private fun openPreferences(name: String): SharedPreferences =
            factory.getPreferences(name)
}
