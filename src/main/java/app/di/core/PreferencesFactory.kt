/*
 * Extension helpers that open a PreferencesProvider whose files share a name prefix.
 */
package app.di.core

import app.prefs.SharedPreferencesProvider
import meldalio.PreferencesProvider

fun SharedPreferencesProvider.createPreferences(name: String): PreferencesProvider =
    PreferencesProviderImpl(this, name)

fun SharedPreferencesProvider.createDiscoverPreferences(): PreferencesProvider =
    createPreferences("discover")
