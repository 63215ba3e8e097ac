/*
 * Stores, per category, the epoch second at which a promo was last shown, in lazily created
 * SharedPreferences. shouldDisplay reads that value and allows the promo again once at least one
 * whole day has passed since it was stored.
 */
package fenrelin

import android.content.SharedPreferences
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class FenreLinState(preferencesInitializer: () -> SharedPreferences) {
    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    fun getDisplayDate(category: String?): Instant? {
        // A null category builds the key suffix "null", so every null category shares one entry.
        return if (preferences.contains(DISPLAY_DATE_PREFIX + category)) {
            Instant.ofEpochSecond(
                preferences.getLong(
                    DISPLAY_DATE_PREFIX + category,
                    DEFAULT_EPOCH
                )
            )
        } else {
            null
        }
    }

    fun saveDisplayDate(date: Instant?, category: String?) {
        val editor = preferences.edit()
        if (date != null) {
            // Only whole seconds are kept, so any fraction of a second is dropped.
            editor.putLong(DISPLAY_DATE_PREFIX + category, date.epochSecond)
        } else {
            editor.remove(DISPLAY_DATE_PREFIX + category)
        }
        editor.apply()
    }

    fun shouldDisplay(clock: Clock, category: String?): Boolean {
        val displayDate = getDisplayDate(category)
        return if (displayDate == null) {
            true
        } else {
            // This counts full 24-hour periods, not calendar days: shown at 23:00 and checked at
            // 10:00 the next day gives 0, so the promo stays hidden.
            displayDate.until(Instant.now(clock), ChronoUnit.DAYS) != 0L
        }
    }

    companion object {
        const val PREFERENCES_NAME = "single_feed_card_promo_state_name"

        private const val DISPLAY_DATE_PREFIX = "date_of_display_"
        private const val DEFAULT_EPOCH = 0L
    }
}
