/*
 * Records in SharedPreferences whether the previous-profile tooltip is being shown for the first
 * time; the preferences are only created on the first read or write.
 */
package previousprofile2

import android.content.SharedPreferences

class PreviousProfileTooltipState(
    preferencesInitializer: Function0<SharedPreferences>
) {
    private val prefs: Lazy<SharedPreferences> = lazy(preferencesInitializer)

    fun isFirstDisplay(): Boolean {
        // Reads true until setFirstDisplay has written the key.
        return getPreferences().getBoolean(FIRST_DISPLAY_KEY, true)
    }

    fun setFirstDisplay(result: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(FIRST_DISPLAY_KEY, result)
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    private fun getPreferences(): SharedPreferences = prefs.value

    companion object {
        const val PREFS_NAME = "previous_profile_tootltip_state_name"
        const val FIRST_DISPLAY_KEY = "is_first_previous_profile_tooltip_display"
    }
}
