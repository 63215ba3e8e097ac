/*
 * Persists coachmark state in SharedPreferences, which are fetched lazily from the supplied
 * initializer on the first read or write. It records whether the filter was already activated and
 * when the coachmark was last shown. hasWaitedEnoughDays compares that stored time with a clock to
 * decide whether showing it again is due.
 */
package cg0

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

class CoachmarkStorage(prefenrecesInitializer: () -> SharedPreferences) {

    private val preferences by lazy(prefenrecesInitializer)

    /**
     * Returns false when the key is absent, so the result is never null.
     */
    fun getHasAlreadyActivatedFilter(): Boolean? {
        return preferences.getBoolean(ALREADY_ACTIVATED_KEY, false)
    }

    fun setHasAlreadyActivatedFilter(value: Boolean?) {
        if (value == null) {
            preferences.edit {
                remove(ALREADY_ACTIVATED_KEY)
            }
        } else {
            preferences.edit {
                putBoolean(ALREADY_ACTIVATED_KEY, value)
            }
        }
    }

    fun setDisplayDate(
        instant: Instant?,
    ) {
        preferences.edit {
            if (instant != null) {
                // Stored as whole epoch seconds, so any sub-second part of the instant is dropped.
                putLong(DATE_KEY, instant.epochSecond)
            } else {
                remove(DATE_KEY)
            }
        }
    }

    fun getDisplayDate(): Instant? {
        return if (preferences.contains(DATE_KEY)) {
            Instant.ofEpochSecond(preferences.getLong(DATE_KEY, DEFAULT_EPOCH_SECONDS))
        } else {
            null
        }
    }
    fun hasWaitedEnoughDays(clock: Clock): Boolean {
        val nowInstant = Instant.now(clock)
        // until with DAYS counts whole elapsed days. A display 7 days and 1 hour ago gives 7 and
        // returns true; 6 days and 23 hours gives 6 and returns false; no stored date returns
        // false.
        val daysAgo = getDisplayDate()?.until(nowInstant, ChronoUnit.DAYS)
        return daysAgo != null && daysAgo >= DAYS_BEFORE_REPEAT
    }

    companion object {
        const val STATE_NAME_KEY = "coachmark_contact_inbox_filter_access_state_name"

        const val ALREADY_ACTIVATED_KEY = "has_already_activated_filter"

        const val DATE_KEY = "date_of_coachmark_display"

        const val DEFAULT_EPOCH_SECONDS = 0L

        // interval between the 2 display of the coachmark
        const val DAYS_BEFORE_REPEAT = 7
    }
}
