/*
 * Stores the last special-offer display time in SharedPreferences that are created lazily. A
 * missing key means there is no timestamp, and storing null deletes the key.
 */
package specialoffers.ui

import android.content.SharedPreferences
import androidx.core.content.edit

internal class PreferencesSpecialOffersState(preferencesInitializer: () -> SharedPreferences) :
    SpecialOffersState {

    /**
     * The initializer runs on first access, not at construction.
     */
    private val preferences by lazy(preferencesInitializer)

    override fun getLastDisplayTimestamp(): Long? {
        // The contains check lets an absent key be told apart from a stored value. Because of it,
        // the default 0 is never returned.
        return if (preferences.contains(LAST_DISPLAY_TS_KEY)) {
            preferences.getLong(LAST_DISPLAY_TS_KEY, 0)
        } else {
            null
        }
    }

    /**
     * Passing null removes the key, so a later get returns null instead of 0.
     */
    override fun setLastDisplayTimestamp(timestamp: Long?) {
        preferences.edit {
            if (timestamp == null) {
                remove(LAST_DISPLAY_TS_KEY)
            } else {
                putLong(LAST_DISPLAY_TS_KEY, timestamp)
            }
        }
    }

    private companion object {
        const val LAST_DISPLAY_TS_KEY = "SO_ON_SITE_LAYER_PROMO_LAST_DISPLAY_TS"
    }
}
