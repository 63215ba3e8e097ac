/*
 * Persists the onboarding display count and last display date in SharedPreferences, fetched
 * through the initializer only on first property access. The date is stored as epoch seconds, so
 * sub-second precision is lost.
 */
package contact.filter.onboarding

import android.content.SharedPreferences
import java.time.Instant

class PreferencesContactFilterOnboardingState(
    sharedPreferencesInitializer: () -> SharedPreferences
) : ContactFilterOnboardingState {

    private val preferences by lazy(sharedPreferencesInitializer)

    companion object {
        private const val KEY_ALREADY_DISPLAYED = "CONTACT_FILTER_ONBOARDING_ALREADY_DISPLAYED"
        private const val KEY_DISPLAYED_DATE = "CONTACT_FILTER_ONBOARDING_DISPLAYED_DATE"
        private const val DEFAULT_DATE = 0L
    }

    override var displayedDate: Instant?
        get() {
            // The contains check tells an absent date from a stored zero; DEFAULT_DATE is only the
            // fallback that getLong requires.
            return if (preferences.contains(KEY_DISPLAYED_DATE))
                Instant.ofEpochSecond(preferences.getLong(KEY_DISPLAYED_DATE, DEFAULT_DATE))
            else null
        }
        set(value) {
            preferences.edit().apply {
                if (value != null)
                    putLong(KEY_DISPLAYED_DATE, value.epochSecond)
                else
                    remove(KEY_DISPLAYED_DATE)
                // apply writes to disk asynchronously, but later reads through preferences see the
                // new value at once.
                apply()
            }
        }

    override var displayCount: Int
        get() = preferences.getInt(KEY_ALREADY_DISPLAYED, 0)
        set(value) = preferences.edit()
            .putInt(KEY_ALREADY_DISPLAYED, value)
            .apply()
}
