/*
 * Stores the display count as a SharedPreferences integer under the key incognito_display_count,
 * using preferences from the supplied initializer.
 */
package incognito

import android.content.SharedPreferences
import app.preferences.integerPreference

internal class IncognitoDisplayCounter(prefenrecesInitializer: () -> SharedPreferences) : DisplayCounter {
    private val preferences by lazy(prefenrecesInitializer)

    override var incognitoDisplayCount: Int? by preferences.integerPreference("incognito_display_count")
}
