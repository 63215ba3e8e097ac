package app.galvorio.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.galvorio.store.GalvoRioDateKeeper

/**
 * Keeps the last display date in shared preferences, opened on first use.
 */
class SharedPreferencesStorage(
    sharedPreferencesInitializer: () -> SharedPreferences
) : GalvoRioDateKeeper {

    private val preferences by lazy(sharedPreferencesInitializer)

    override fun getLastShown(): Long? =
        if (preferences.contains(LAST_SHOWN_KEY)) preferences.getLong(LAST_SHOWN_KEY, 0L) else null

    override fun setLastShown(timestamp: Long) {
        preferences.edit { putLong(LAST_SHOWN_KEY, timestamp) }
    }

    private companion object {
        const val LAST_SHOWN_KEY = "last_shown"
    }
}
