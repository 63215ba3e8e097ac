package app.inbox.call

import android.content.SharedPreferences

/**
 * Counts the calls that ended since the conversation last showed the call-ended sheet.
 */
class CallCounter(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    fun shouldShowCallEnded(): Boolean = preferences.getInt(ENDED_CALLS_KEY, 0) > 0

    fun reset() {
        preferences.edit().putInt(ENDED_CALLS_KEY, 0).apply()
    }

    companion object {
        const val ENDED_CALLS_KEY = "ended_calls_count"
    }
}
