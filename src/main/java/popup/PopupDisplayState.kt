/*
 * Stores the one Instant at which any popup was last shown, in lazily opened SharedPreferences,
 * and decides from it whether a popup is due.
 */
package popup

import android.content.SharedPreferences
import app.preferences.instantPreference
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class PopupDisplayState(sharedPreferencesInitializer: () -> SharedPreferences) : LastShownStore {

    companion object {
        const val PREF_KEY_GLOBAL_STATE = "prefs_popups_global_state"
        const val PREF_KEY_DISPLAY_DATE = "display_date_any_popup_layer"
    }

    /**
     * The initializer runs only on first property access, not at construction.
     */
    private val preferences by lazy(sharedPreferencesInitializer)

    private var latestPopupDisplayDate: Instant? by preferences.instantPreference(
        key = PREF_KEY_DISPLAY_DATE,
    )

    override fun setLastShown(instant: Instant?) {
        latestPopupDisplayDate = instant
    }

    // True when the last display date lies after the start of the current day.
    override fun isDue(clock: Clock): Boolean {
        val lastShown = getLastShown()

        return when  {
            // If nothing was ever stored, the result is false. Otherwise, take a last display at
            // 09:00 today: the truncated 00:00 today is before it, so the result is true. A
            // display at 23:00 yesterday gives false. Days are cut in UTC because Instant has no
            // zone.
            lastShown == null -> false
            else -> clock.instant().truncatedTo(ChronoUnit.DAYS).isBefore(lastShown)
        }
    }

    override fun getLastShown(): Instant? = latestPopupDisplayDate
}
