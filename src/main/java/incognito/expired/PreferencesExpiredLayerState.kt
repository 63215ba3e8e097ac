/*
 * Keeps the last expired id in SharedPreferences, which are created lazily on first read or write,
 * so the initializer runs at most once.
 */
package incognito.expired

import android.content.SharedPreferences

import androidx.core.content.edit

class PreferencesExpiredLayerState(sharedPreferencesInitializer: () -> SharedPreferences) : ExpiredLayerState {

    private val preferences: SharedPreferences by lazy(sharedPreferencesInitializer)

    companion object {
        private const val LAST_EXPIRED_KEY = "last_incognito_expired"
    }

    override fun saveLastExpiredId(expiredId: Int) {
        preferences.edit {
            putInt(LAST_EXPIRED_KEY, expiredId)
        }
    }

    override fun getLastExpiredId(): Int {
        // Returns -1 when nothing has been saved yet.
        return preferences.getInt(LAST_EXPIRED_KEY, -1)
    }
}
