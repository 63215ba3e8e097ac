/*
 * Implements FeedbackState over SharedPreferences, with one key per property. Each getter reads
 * the preferences directly and each setter writes them at once, so every rule sharing the instance
 * sees the latest values.
 */
package feedback.layers

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesFeedbackLayersState(
    preferencesInitializer: () -> SharedPreferences
) : FeedbackState {
    /**
     * The SharedPreferences are created on first property access, not at construction.
     */
    val preferences: SharedPreferences by lazy(preferencesInitializer)
    override var timestamp: Long
        get() = preferences.getLong(displayedDateKey, 0)
        set(value) {
            preferences.edit { putLong(displayedDateKey, value) }
        }

    override var isDismissed: Boolean
        get() = preferences.getBoolean(hasBeenDisplayedKey, false)
        set(value) {
            preferences.edit { putBoolean(hasBeenDisplayedKey, value) }
        }

    override var state: Frequency
        get() = Frequency.fromValue(preferences.getInt(frequencyKey, -1))
        set(value) {
            preferences.edit { putInt(frequencyKey, value.value) }
        }

    companion object {
        const val stateKey = "feedback_layers_state"
        const val hasBeenDisplayedKey = "feedback_layers_has_been_displayed"
        const val displayedDateKey = "feedback_layers_has_displayed_date"
        const val frequencyKey = "feedback_layers_frequency"
    }
}
