/*
 * Persists one user cache key in SharedPreferences.
 */
package app.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesUserCacheKeyStorage(
    val preferencesBuilder: () -> SharedPreferences
) : UserCacheKeyStorage {

    /**
     * preferencesBuilder runs on the first getKey or setKey, not at construction.
     */
    private val sharedPreferences by lazy(preferencesBuilder)

    companion object {
        @Deprecated("")
        private const val KEY = "key"
    }

    @SuppressLint("ApplySharedPref")
    override fun setKey(key: String?) {
        sharedPreferences.edit {
            // putString with null removes the entry, so a later getKey returns null.
            putString(KEY, key)
        }
    }

    override fun getKey(): String? {
        return sharedPreferences.getString(KEY, null)
    }
}
