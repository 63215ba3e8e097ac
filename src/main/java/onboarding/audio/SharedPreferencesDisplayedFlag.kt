/*
 * Keeps the displayed flag in SharedPreferences, obtained through a lazily run initializer.
 */
package onboarding.audio

import android.content.SharedPreferences
import app.preferences.booleanPreference

class SharedPreferencesDisplayedFlag(sharedPreferencesInitializer: () -> SharedPreferences) :
    DisplayedFlag {

    private val sharedPreferencesLazy = lazy(sharedPreferencesInitializer)
    private val preferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    /**
     * Using preferences as the receiver here runs the lazy initializer during construction, so
     * creation of SharedPreferences is not deferred.
     */
    private val alreadyDisplayedProperty =
        preferences.booleanPreference(ALREADY_DISPLAYED_KEY, false)

    override var alreadyDisplayed: Boolean? by alreadyDisplayedProperty

    companion object {
        const val ALREADY_DISPLAYED_KEY = "ALREADY_DISPLAYED_ONBOARDING_AUDIO_GUIDELINES"
    }
}
