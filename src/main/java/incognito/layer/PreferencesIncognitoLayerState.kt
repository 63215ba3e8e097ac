/*
 * Keeps the incognito popup's shown flag in SharedPreferences. The preferences are built lazily
 * from the initializer on the first read or write.
 */
package incognito.layer

import android.content.SharedPreferences

class PreferencesIncognitoLayerState(
    sharedPreferencesInitializer: () -> SharedPreferences
) : PopupShownState {
    private val preferences: SharedPreferences by lazy(sharedPreferencesInitializer)

    override fun isShown(): Boolean {
        // Returns false when the key has never been written.
        return preferences.getBoolean(showPopupKey, false)
    }

    override fun setShown(shown: Boolean) {
        with(preferences.edit()) {
            putBoolean(showPopupKey, shown)
            // apply writes asynchronously, but later reads on this instance already see the new
            // value.
            apply()
        }
    }

    companion object {
        /**
         * Renaming this string would orphan stored flags, so the popup would show again.
         */
        @Deprecated("Key kept untouched for retro-compatibility")
        private const val showPopupKey = "incognito_show_popup"
    }
}
