/*
 * Builds preferences named onboarding_state through createSecurePreferences with the injected
 * provider on each invoke; OnboardingPrefs passes the same name with the same provider type.
 */
package oneprofile.provider

import android.content.SharedPreferences

import app.ads.createSecurePreferences
import app.prefs.SharedPreferencesProvider

class OnboardingPrefsAlt(
    private val provider: SharedPreferencesProvider
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return createSecurePreferences(
            provider,
            ONBOARDING_PREFERENCE_NAME
        )
    }

    companion object {
        private const val ONBOARDING_PREFERENCE_NAME = "onboarding_state"
    }
}
