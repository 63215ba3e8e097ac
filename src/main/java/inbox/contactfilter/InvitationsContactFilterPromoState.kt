/*
 * Stores two values in SharedPreferences: the time the contact filter promotion was last shown, as
 * epoch seconds, and a count of declined invitations. The preferences are created through the
 * supplied initializer on the first read or write. canShowPromo allows the promotion again only
 * once at least 24 whole hours have passed since the stored display time.
 */
package inbox.contactfilter

import android.content.SharedPreferences
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

/*
 * Keeps track of when the contact filter promotion was displayed
 * and how many invitations the user declined.
 */
class InvitationsContactFilterPromoState(
    prefenrecesInitializer: () -> SharedPreferences
) {

    companion object {
        const val STATE_NAME_KEY = "invitations_contact_filter_promo_state_name"
        const val DECLINED_COUNT_KEY = "invitations_declined_count"
        const val PROMO_DISPLAY_DATE_KEY = "date_of_promo_display"

        const val DEFAULT_DECLINED_COUNT = 0
        const val DEFAULT_DISPLAY_DATE = 0L
        const val MIN_HOURS_BETWEEN_PROMOS = 24
    }

    /**
     * The initializer runs on first access, not when the object is built.
     */
    private val preferences: SharedPreferences by lazy(prefenrecesInitializer)

    /**
     * The time is stored in whole seconds, so sub-second precision is lost; a missing key gives
     * null, not the epoch.
     */
    val promoDisplayDate: Instant?
        get() = if (preferences.contains(PROMO_DISPLAY_DATE_KEY)) {
            Instant.ofEpochSecond(
                preferences.getLong(PROMO_DISPLAY_DATE_KEY, DEFAULT_DISPLAY_DATE)
            )
        } else {
            null
        }

    /**
     * A missing key reads as 0 from the default, so this getter returns a number even though its
     * type is nullable.
     */
    val declinedCount: Int?
        get() = preferences.getInt(DECLINED_COUNT_KEY, DEFAULT_DECLINED_COUNT)

    fun canShowPromo(clock: Clock): Boolean {
        val currentDate = Instant.now(clock)
        // until truncates to whole hours: shown at 10:00 and checked at 09:59 the next day gives
        // 23, so false; at 10:00 it gives 24, so true. A promotion never shown gives null, so
        // false.
        val hoursSinceLastShown = promoDisplayDate?.until(currentDate, ChronoUnit.HOURS)
        return hoursSinceLastShown != null && hoursSinceLastShown >= MIN_HOURS_BETWEEN_PROMOS
    }

    fun incrementDeclinedCount() {
        // A missing count reads as 0 and is stored as 1.
        val count = declinedCount
        setDeclinedCount(count?.inc())
    }

    fun resetDeclinedCount() {
        setDeclinedCount(0)
    }

    fun setPromoDisplayDate(instant: Instant?) {
        preferences.edit().apply {
            if (instant != null) {
                putLong(PROMO_DISPLAY_DATE_KEY, instant.epochSecond)
            } else {
                // Removing the key makes promoDisplayDate null, which keeps canShowPromo false
                // until a new date is set.
                remove(PROMO_DISPLAY_DATE_KEY)
            }
            // apply() writes to disk asynchronously, but later reads on this preferences instance
            // see the new value at once.
            apply()
        }
    }

    fun setDeclinedCount(count: Int?) {
        if (count != null) {
            preferences.edit().apply {
                putInt(DECLINED_COUNT_KEY, count)
                apply()
            }
        } else {
            preferences.edit().apply {
                // After removal, declinedCount reads the default of 0 again.
                remove(DECLINED_COUNT_KEY)
                apply()
            }
        }
    }
}
