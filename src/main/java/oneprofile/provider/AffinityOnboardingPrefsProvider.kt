/*
 * Hands out the SharedPreferences named by the constant below, looking up
 * SharedPreferencesProvider through the Resolver on every invoke, so that provider must be
 * registered before the first call.
 */
package oneprofile.provider

import android.content.SharedPreferences

import app.prefs.SharedPreferencesProvider
import app.registry.Resolver

class AffinityOnboardingPrefsProvider(
    private val resolver: Resolver
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return resolver
            .get(SharedPreferencesProvider::class.java)
            .getPreferences(ONBOARDING_PREFERENCE_NAME)
    }

    companion object {
        private const val ONBOARDING_PREFERENCE_NAME = "prefs_affinity_onboarding_state"
    }
}
