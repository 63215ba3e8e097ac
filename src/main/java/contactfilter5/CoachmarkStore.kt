/*
 * Persists when the contact filter coachmark was shown and whether the filter was activated, and
 * decides when the coachmark is due again. Preferences are created lazily on first use, and writes
 * go through apply.
 */
package contactfilter5

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

internal class CoachmarkStore(prefenrecesInitializer: () -> SharedPreferences) {
    companion object {
        const val STATE_NAME_KEY = "coachmark_contact_me_filter_access_state_name"
        const val displayDateKey = "date_of_coachmark_display"
        const val activatedKey = "has_already_activated_filter"
        const val defaultTime = 0L
        const val daysThreshold = 7
    }

    private val lazyPrefs = lazy(prefenrecesInitializer)
    private val prefs get() = lazyPrefs.value

    /**
     * Stored as epoch seconds, so sub-second precision is dropped. Setting null removes the key.
     */
    var displayDate: Instant?
        get() = if (prefs.contains(displayDateKey)) {
            Instant.ofEpochSecond(prefs.getLong(displayDateKey, defaultTime))
        } else {
            null // default value if key is not present
        }
        set(value) {
            prefs.edit(commit = false) {
                if (value != null) putLong(displayDateKey, value.epochSecond)
                else remove(displayDateKey)
            }
        }

    /**
     * Reads false when unset and is never null. Assigning null removes the key.
     */
    var hasActivatedFilter: Boolean?
        get() = prefs.getBoolean(activatedKey, false)
        set(value) {
            if (value != null) {
                prefs.edit(commit = false) {
                    putBoolean(activatedKey, value)
                }
            } else {
                prefs.edit(commit = false) {
                    remove(activatedKey)
                }
            }
        }

    /**
     * True only when a display date exists and at least 7 whole days have passed. For example, 6
     * days 23 hours gives 6 and false. A future date gives a negative count and false.
     */
    fun isCoachmarkDue(clock: Clock): Boolean {
        val now = Instant.now(clock)
        val displayDate = displayDate
        val daysSinceDateStored = displayDate?.until(now, ChronoUnit.DAYS)

        return with(daysSinceDateStored) {
            this != null && this >= daysThreshold
        }
    }
}
