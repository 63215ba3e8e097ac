/*
 * Stores the last display instant of a tooltip in a named SharedPreferences file. That file is
 * opened through the supplied initializer on first property access.
 */
package bottomnavigation

import android.content.SharedPreferences
import app.preferences.instantPreference
import java.time.Instant

class GalbeZaDateStorage(sharedPreferencesInitializer: () -> SharedPreferences) : GalbeZaDateStore {

    companion object {
        const val PREFS_NAME: String = "prefs_super_message_state"
        const val TOOLTIP_DISPLAY_DATE_KEY = "GALBEZA_TOOLTIP_DISPLAY_DATE"
    }

    /**
     * lazy runs the initializer at most once; by default it is synchronized.
     */
    private val sharedPreferences: SharedPreferences by lazy(sharedPreferencesInitializer)

    override var drariRexLastDisplayedDate: Instant?
        by sharedPreferences.instantPreference(TOOLTIP_DISPLAY_DATE_KEY)
}
