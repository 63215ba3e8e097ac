package boost

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Instant

/**
 * Remembers the end of the last boost whose results were shown, so each ended boost is shown once.
 */
class BoostLayerState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences by lazy(preferencesInitializer)

    var lastEndDate: Instant?
        get() = if (preferences.contains(KEY_LAST_END_DATE)) Instant.ofEpochMilli(preferences.getLong(KEY_LAST_END_DATE, 0)) else null
        set(value) = preferences.edit {
            if (value == null) remove(KEY_LAST_END_DATE) else putLong(KEY_LAST_END_DATE, value.toEpochMilli())
        }

    private companion object {
        const val KEY_LAST_END_DATE = "last_ended_boost_end_date"
    }
}
