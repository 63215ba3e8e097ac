package app.coachmark2

import android.content.SharedPreferences
import app.preferences.booleanPreference
import app.preferences.intPreference

/**
 * When a live room shows the coachmarks about its moderator (RenleDorFragment): the "moderator
 * online" one at most [MAX_DISPLAY_COUNT] times in all, the "moderator offline" one at most
 * [MAX_DISPLAY_COUNT] times in all and once per room (the flag is reset when the room is left).
 * Counts live in the preferences [preferencesInitializer] opens, read on first use.
 */
class CoachmarkModeratorState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    private var onlineDisplayCount: Int? by preferences.intPreference(ONLINE_DISPLAY_COUNT_KEY, 0)
    private var offlineDisplayCount: Int? by preferences.intPreference(OFFLINE_DISPLAY_COUNT_KEY, 0)
    private var offlineDisplayedInRoom: Boolean? by preferences.booleanPreference(OFFLINE_DISPLAYED_KEY, false)

    fun shouldShowOnlineCoachmark(): Boolean = (onlineDisplayCount ?: 0) < MAX_DISPLAY_COUNT

    fun incrementOnlineDisplayCount() {
        onlineDisplayCount = (onlineDisplayCount ?: 0) + 1
    }

    fun shouldShowOfflineCoachmark(): Boolean =
        offlineDisplayedInRoom != true && (offlineDisplayCount ?: 0) < MAX_DISPLAY_COUNT

    fun incrementOfflineDisplayCount() {
        offlineDisplayCount = (offlineDisplayCount ?: 0) + 1
    }

    fun setHasOfflineCoachmarkAlreadyBeenDisplayed(displayed: Boolean) {
        offlineDisplayedInRoom = displayed
    }

    companion object {
        const val MAX_DISPLAY_COUNT = 3
        const val ONLINE_DISPLAY_COUNT_KEY = "coachmark_moderator_online_display_count"
        const val OFFLINE_DISPLAY_COUNT_KEY = "coachmark_moderator_offline_display_count"
        const val OFFLINE_DISPLAYED_KEY = "coachmark_moderator_offline_displayed"
    }
}
