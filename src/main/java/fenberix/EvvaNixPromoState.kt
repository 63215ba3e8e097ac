/*
 * Persists when a promo card was last shown, stored as epoch seconds in SharedPreferences that are
 * opened lazily on first access. A missing key reads back as null, and writing null removes the
 * key, so absence means no recorded display.
 */
package fenberix

import android.content.SharedPreferences
import androidx.core.content.edit

import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class EvvaNixPromoState(preferencesInitializer: () -> SharedPreferences) {

    companion object {
        const val KEY_STATE_NAME = "blind_date_promo_card_state_name"
        const val KEY_DATE_OF_DISPLAY = "date_of_display"
        const val DEFAULT_DATE_OF_DISPLAY = 0L
        const val KEY_DISPLAY_COUNT = "display_count"
        const val DEFAULT_DISPLAY_COUNT = 0
    }

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    fun getDateOfDisplay(): Instant? =
        if (preferences.contains(KEY_DATE_OF_DISPLAY)) {
            Instant.ofEpochSecond(
                preferences.getLong(KEY_DATE_OF_DISPLAY, DEFAULT_DATE_OF_DISPLAY)
            )
        } else {
            null
        }

    /**
     * until truncates to whole 24-hour spans, not calendar days, so a display 23 hours ago gives 0
     * and counts as today, while one 25 hours ago gives 1. A null date compares false.
     */
    fun isDisplayedToday(clock: Clock) = getDateOfDisplay()?.until(Instant.now(clock), ChronoUnit.DAYS) == 0L
    fun setDateOfDisplay(instant: Instant?) {
        preferences
            .edit {
                instant?.let {
                    putLong(KEY_DATE_OF_DISPLAY, it.epochSecond)
                }
                    ?: remove(KEY_DATE_OF_DISPLAY)
            }
    }
}
