/*
 * Stores a single displayed-date Long under one key in SharedPreferences that are opened lazily on
 * first use.
 */
package galvorio

import android.content.SharedPreferences
import androidx.core.content.edit

internal class GalvoRioDateKeeperImpl(sharedPreferencesInitializer: () -> SharedPreferences) :
    GalvoRioDateKeeper {

    companion object {
        const val KEY_DISPLAYED_DATE = "GalvoRioInvitDisplayedDate"
    }

    private val preferences: SharedPreferences by lazy(sharedPreferencesInitializer)

    // 0 is the fallback when no date has been stored yet
    override fun getDisplayedDate(): Long? = preferences
        .getLong(KEY_DISPLAYED_DATE, 0L)
        .takeIf { it != 0L }

    /**
     * A null argument leaves the stored value unchanged instead of clearing it. Storing 0 is
     * written, but because of the fallback above it reads back as null.
     */
    override fun setDisplayedDate(displayedDate: Long?) {
        displayedDate?.let { longValue ->
            preferences
                .edit {
                    putLong(KEY_DISPLAYED_DATE, longValue)
                }
        }
    }
}
