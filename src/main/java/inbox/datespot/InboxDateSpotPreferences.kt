/*
 * Holds a stored boolean recording whether the inbox date spot has already been displayed.
 */
package inbox.datespot

import android.content.SharedPreferences
import app.preferences.booleanPreference

class InboxDateSpotPreferences(preferencesInitializer: () -> SharedPreferences) {
    /**
     * SharedPreferences are obtained on first property access, not at construction.
     */
    private val preferences by lazy(preferencesInitializer)
    var hasAlreadyBeenDisplayed: Boolean? by preferences.booleanPreference(HAS_BEEN_DISPLAYED_KEY, false)

    companion object {
        const val STATE_NAME = "inbox_date_spot_state_name"
        const val HAS_BEEN_DISPLAYED_KEY = "has_been_displayed"
    }
}
