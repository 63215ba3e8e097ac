package oneprofile.provider

import android.content.SharedPreferences

import app.prefs.SharedPreferencesProvider

/**
 * Supplies the preferences file that holds blind date promo card state.
 */
class EvvaNixPromoPrefs(
    private val provider: SharedPreferencesProvider
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return provider.getPreferences(CARD_PREFERENCE_NAME)
    }

    companion object {
        /**
         * EvvaNixPromoPrefsAlt uses the same name, so both share one file.
         */
        private const val CARD_PREFERENCE_NAME = "blind_date_promo_card_state_name"
    }
}
