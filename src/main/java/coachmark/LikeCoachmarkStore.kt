/*
 * Keeps in shared preferences a count of how often the like coachmark has been shown, with 0 as
 * the default. The preferences object comes from the supplied lambda.
 */
package coachmark

import android.content.SharedPreferences
import app.preferences.intPreference

class LikeCoachmarkStore(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    var displayCount: Int? by preferences.intPreference(
        key = DISPLAY_COUNT_KEY,
        defaultValue = DEFAULT_DISPLAY_COUNT
    )

    fun incrementDisplayCount() {
        // A null count stays null; otherwise it goes up by one, e.g. 2 becomes 3.
        displayCount = displayCount?.plus(1)
    }

    companion object {

        const val DISPLAY_COUNT_KEY = "coachmark_like_notification_display_count"
        const val STATE_NAME_KEY = "coachmark_like_notification_state_name"

        const val MAX_DISPLAY_COUNT = 3

        const val DEFAULT_DISPLAY_COUNT = 0

    }
}
