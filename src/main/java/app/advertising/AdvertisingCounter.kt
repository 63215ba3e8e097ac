/*
 * Keeps one integer count in the preferences under a single key, read as 0 when absent, which can
 * be raised or cleared.
 */
package app.advertising

import android.content.SharedPreferences
import androidx.core.content.edit

class AdvertisingCounter(
    val preferences: SharedPreferences,
    val key: String
) {

    fun getCount() = preferences.getInt(key, 0)

    /**
     * Reads and then writes, so the new value is the current count plus by: a stored 3 with by = 2
     * becomes 5.
     */
    fun increment(by: Int) {
        preferences.edit {
            putInt(key, getCount() + by)
        }
    }

    fun reset() {
        preferences.edit {
            putInt(key, 0)
        }
    }

}
