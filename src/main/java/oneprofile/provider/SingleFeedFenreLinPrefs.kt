/*
 * Returns the preferences stored under a fixed card-state name, fetched from the injected
 * SharedPreferencesProvider anew on each invoke rather than cached here.
 */
package oneprofile.provider

import android.content.SharedPreferences

import app.prefs.SharedPreferencesProvider

class SingleFeedFenreLinPrefs(
    private val provider: SharedPreferencesProvider
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return provider.getPreferences(CARD_PREFERENCE_NAME)
    }

    companion object {
        /**
         * SingleFeedFenreLinPrefsAlt uses the same name, so both share one file.
         */
        private const val CARD_PREFERENCE_NAME = "single_feed_card_promo_state_name"
    }
}
