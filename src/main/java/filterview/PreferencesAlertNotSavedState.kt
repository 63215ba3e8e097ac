/*
 * Keeps the count in SharedPreferences. Every get reads the stored int, or 0 when none is stored,
 * and every set writes it with apply.
 */
package filterview

import android.content.SharedPreferences

class PreferencesAlertNotSavedState(preferencesInitializer: () -> SharedPreferences) : AlertCountStore {
    override var count: Int
        get() = preferences.getInt(DISPLAY_COUNT_KEY, DEFAULT_DISPLAY_COUNT)
        set(value) {
            val editor = preferences.edit()
            editor.putInt(DISPLAY_COUNT_KEY, value)
            // apply updates memory at once and writes to disk in the background, so an immediate
            // read sees the new value.
            editor.apply()
        }

    /**
     * The initializer runs once, on first access to count, not at construction.
     */
    private val preferences by lazy(preferencesInitializer)

    companion object {
        private const val DISPLAY_COUNT_KEY = "alert_not_saved_display_count"
        private const val DEFAULT_DISPLAY_COUNT = 0
    }
}
