package mimetia

import android.content.SharedPreferences
import java.time.Instant
import app.preferences.instantPreference

/**
 * Used to keep track of the display date of the super message promo layer popup.
 */
class GalbeZaDisplayStateStore(
    sharedPreferencesInitializer: () -> SharedPreferences
) : GalbeZaDisplayState {

    /**
     * Preferences are created on first access, not when the store is constructed.
     */
    private val sharedPreferencesLazy = lazy(sharedPreferencesInitializer)

    /**
     * The delegate is built during construction, so getPreferences() runs here and forces the lazy
     * immediately.
     */
    override var latestDisplayDate: Instant? by getPreferences().instantPreference(DISPLAY_DATE_KEY)

    private fun getPreferences() = sharedPreferencesLazy.value

    companion object {
        private const val PREFS_FILE_NAME = "prefs_super_message_layer_state"
        private const val DISPLAY_DATE_KEY = "display_date_galbeza_layer"
    }
}
