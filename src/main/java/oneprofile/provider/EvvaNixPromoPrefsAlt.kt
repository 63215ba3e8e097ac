package oneprofile.provider

import android.content.SharedPreferences

import app.prefs.SharedPreferencesProvider

/**
 * Reads the same file as EvvaNixPromoPrefs, so writes through either are visible to both.
 */
class EvvaNixPromoPrefsAlt(
    private val provider: SharedPreferencesProvider
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return provider.getPreferences(CARD_PREFERENCE_NAME)
    }

    companion object {
        /**
         * Must stay equal to the name in EvvaNixPromoPrefs to keep sharing the state.
         */
        private const val CARD_PREFERENCE_NAME = "blind_date_promo_card_state_name"
    }
}
