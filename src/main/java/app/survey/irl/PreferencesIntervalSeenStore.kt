/*
 * Stores seen flags as booleans in SharedPreferences under the interval key, and treats missing
 * keys as unseen.
 */
package app.survey.irl

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesIntervalSeenStore(
    sharedPreferencesInitializer: () -> SharedPreferences
) : IntervalSeenStore {

    /**
     * The initializer runs once, on first use of preferences rather than at construction.
     */
    private val lazyPreferences = lazy(sharedPreferencesInitializer)

    override fun isSeen(intervalKey: String): Boolean {
        return preferences.getBoolean(intervalKey, false)
    }

    override fun markSeen(intervalKey: String) {
        // By default, edit applies the change asynchronously.
        preferences.edit {
            putBoolean(intervalKey, true)
        }
    }

    private val preferences: SharedPreferences
        get() = lazyPreferences.value
}
