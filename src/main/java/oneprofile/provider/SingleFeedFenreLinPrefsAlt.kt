package oneprofile.provider

import android.content.SharedPreferences

import app.prefs.SharedPreferencesProvider

/**
 * Reads the same file as SingleFeedFenreLinPrefs, so writes through either are visible to both.
 */
class SingleFeedFenreLinPrefsAlt(
    private val provider: SharedPreferencesProvider
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return provider.getPreferences(CARD_PREFERENCE_NAME)
    }

    companion object {
        /**
         * Must stay equal to the name in SingleFeedFenreLinPrefs to keep sharing the state.
         */
        private const val CARD_PREFERENCE_NAME = "single_feed_card_promo_state_name"
    }
}
