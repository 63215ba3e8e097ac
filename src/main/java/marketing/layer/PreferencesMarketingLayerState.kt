/*
 * Stores the marketing popup history in SharedPreferences, with one key per property. The
 * preferences object comes from the supplied function on first property access, so construction
 * does no I/O. Each setter writes through core-ktx edit, which applies asynchronously by default.
 * Each getter reads the stored value, falling back to 0 or false when nothing was saved.
 */
package marketing.layer

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesMarketingLayerState(
    preferencesInitializer: () -> SharedPreferences,
) : MarketingLayerState {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    /**
     * Reads as 0, the epoch, when it was never written.
     */
    override var lastDisplayedDate: Long
        set(value) {
            preferences.edit {
                putLong(HAS_DISPLAYED_DATE_KEY, value)
            }
        }
        get() = preferences.getLong(HAS_DISPLAYED_DATE_KEY, 0)

    override var hasBeenDisplayed: Boolean
        set(value) {
            preferences.edit {
                putBoolean(HAS_BEEN_DISPLAYED_KEY, value)
            }
        }
        get() = preferences.getBoolean(HAS_BEEN_DISPLAYED_KEY, false)

    override var displayCount: Int
        get() = preferences.getInt(DISPLAY_COUNT_KEY, 0)
        set(value) {
            preferences.edit {
                putInt(DISPLAY_COUNT_KEY, value)
            }
        }

    /**
     * An increment such as connectionCount++ calls the getter and then the setter, so it costs one
     * read and one separate write.
     */
    override var connectionCount: Int
        get() = preferences.getInt(CONNECTION_COUNT_KEY, 0)
        set(value) {
            preferences.edit {
                putInt(CONNECTION_COUNT_KEY, value)
            }
        }

    companion object {
        private const val HAS_BEEN_DISPLAYED_KEY = "marketing_layers_has_been_displayed"
        private const val HAS_DISPLAYED_DATE_KEY = "marketing_layers_has_displayed_date"
        private const val CONNECTION_COUNT_KEY = "number_of_connection"
        private const val DISPLAY_COUNT_KEY = "marketing_layers_number_of_display"
    }
}
