/*
 * Keeps the upgrade counter in SharedPreferences, which the supplied initializer creates on first
 * use; a missing key reads as INITIAL_COUNTER.
 */
package galbeza

import android.content.SharedPreferences
import androidx.core.content.edit
import galbeza.UpgradeGalbeZaState.Companion.INITIAL_COUNTER

class PreferencesUpgradeGalbeZaState(
    sharedPreferencesInitializer: () -> SharedPreferences
) : UpgradeGalbeZaState {

    companion object {
        internal const val PREFS_NAME = "prefs_upgrade_super_message_state"
        internal const val COUNTER_KEY = "upgrade_super_message_state_counter"
    }

    private val preferences by lazy(sharedPreferencesInitializer)

    override val counter: Int
        get() = preferences.getInt(COUNTER_KEY, INITIAL_COUNTER)

    override fun incrementCounter() {
        // With no stored value the count starts from INITIAL_COUNTER, so the first increment
        // writes 5.
        val value = preferences.getInt(COUNTER_KEY, INITIAL_COUNTER) // value or default
        preferences.edit { putInt(COUNTER_KEY, value + 1) }
    }

    override fun resetCounter() {
        // Resets to 0, not to INITIAL_COUNTER, so the counter stays below the threshold until it
        // has been incremented four times.
        preferences.edit { putInt(COUNTER_KEY, 0) }
    }

}
