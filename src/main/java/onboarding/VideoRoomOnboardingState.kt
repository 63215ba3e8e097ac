package onboarding

import android.content.SharedPreferences
import java.time.Clock
import java.time.Instant

/**
 * Whether the live video room's onboarding layer is still to be shown: it is shown once, and the
 * moment it was shown is kept in the preferences that [preferencesInitializer] opens on first use.
 */
class VideoRoomOnboardingState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    /** True until [markShown] has been called (the clock gives the moment asked about). */
    fun pending(clock: Clock): Boolean =
        preferences.getLong(SHOWN_AT_KEY, NEVER).let { it == NEVER || Instant.ofEpochMilli(it).isAfter(clock.instant()) }

    fun markShown(at: Instant) {
        preferences.edit().putLong(SHOWN_AT_KEY, at.toEpochMilli()).apply()
    }

    private companion object {
        const val SHOWN_AT_KEY = "video_room_onboarding_shown_at"
        const val NEVER = -1L
    }
}
