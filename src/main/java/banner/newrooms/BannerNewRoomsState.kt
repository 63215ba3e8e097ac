/*
 * Stores in SharedPreferences when the banner was last shown, as whole epoch seconds, and reports
 * whether at least seven full days have passed since then. If no moment is stored, the interval
 * never counts as elapsed.
 */
package banner.newrooms

import android.content.SharedPreferences
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class BannerNewRoomsState(prefenrecesInitializer: () -> SharedPreferences) {
    private companion object {
        const val STATE_NAME_KEY = "banner_new_rooms_state_name"
        const val DISPLAY_DATE_KEY = "date_of_banner_display"
        const val DEFAULT_EPOCH = 0L//January 1, 1970 00:00:00 UTC
        const val MIN_DAYS_BETWEEN = 7
    }

    /**
     * The initializer runs on first property access instead of in the constructor, and lazy runs
     * it at most once.
     */
    private val preferences by lazy(prefenrecesInitializer)

    var displayDate: Instant?
        get() = if (preferences.contains(DISPLAY_DATE_KEY)) Instant.ofEpochSecond(
            preferences.getLong(
                DISPLAY_DATE_KEY,
                DEFAULT_EPOCH
            )
        ) else null
        set(value) {
            with(preferences.edit()) {
                value?.let {
                    putLong(DISPLAY_DATE_KEY, it.epochSecond)
                } ?: remove(DISPLAY_DATE_KEY)
                apply()
            }
        }

    fun hasIntervalElapsed(clock: Clock): Boolean {
        val now = Instant.now(clock)
        // Days are truncated, so a gap of 6 days 23 hours gives 6 and returns false.
        return displayDate?.until(now, ChronoUnit.DAYS)?.let { days ->
            days >= MIN_DAYS_BETWEEN
        } ?: false
    }
}
