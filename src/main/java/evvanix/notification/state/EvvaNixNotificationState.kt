/*
 * Stores the instant a notification was last displayed, as epoch seconds in SharedPreferences, and
 * tells whether it falls within the last day. The preferences are created by the supplied
 * initializer on first access, not at construction.
 */
package evvanix.notification.state

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class EvvaNixNotificationState(
    preferencesInitializer: () -> SharedPreferences) {

    val preferences by lazy(preferencesInitializer)

    fun getDateOfDisplay(): Instant? {
        return if (preferences.contains(DATE_OF_DISPLAY_KEY)) {
            // contains was checked first, so DEFAULT_DATE is never returned here; any sub-second
            // part was lost when the value was stored.
            Instant.ofEpochSecond(preferences.getLong(DATE_OF_DISPLAY_KEY, DEFAULT_DATE))
        } else {
            null
        }
    }

    fun isDisplayedToday(clock: Clock): Boolean {
        return getDateOfDisplay()?.let {
            // DAYS counts whole 24-hour spans, not calendar days. A display 23 hours ago gives 0,
            // so true; 25 hours ago gives 1, so false.
            it.until(Instant.now(clock), ChronoUnit.DAYS) == 0L
        } ?: false
    }

    fun setDateOfDisplay(date: Instant?) {
        preferences.edit {
            if (date != null) {
                putLong(DATE_OF_DISPLAY_KEY, date.epochSecond)
            } else {
                // A null date clears the key, so getDateOfDisplay then returns null and
                // isDisplayedToday returns false.
                remove(DATE_OF_DISPLAY_KEY)
            }
        }
    }

    companion object {
        const val PREFERENCES_NAME = "blind_date_notification_state_name"
        const val DATE_OF_DISPLAY_KEY = "date_of_display"
        const val DEFAULT_DATE = 0L
    }
}
