package inbox2

import android.content.SharedPreferences

/**
 * Inbox state kept in shared preferences; the preferences are opened on first use.
 */
class PreferencesInboxState(preferencesInitializer: () -> SharedPreferences) {

    val preferences: SharedPreferences by lazy(preferencesInitializer)
}
