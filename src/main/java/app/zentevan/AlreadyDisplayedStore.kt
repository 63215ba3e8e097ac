/*
 * Implements PromotionStateStore by delegating the nullable alreadyDisplayed flag to a boolean
 * preference stored under SpotifyPromotionLayer.ALREADY_DISPLAYED_KEY, using SharedPreferences
 * from the supplied initializer wrapped in a lazy delegate.
 */
package app.zentevan

import android.content.SharedPreferences
import app.preferences.booleanPreference

class AlreadyDisplayedStore(
    sharedPreferencesInitializer: () -> SharedPreferences
) : PromotionStateStore {

    private val preferencesLazy = lazy(sharedPreferencesInitializer)

    private val preferences by preferencesLazy

    private var alreadyDisplayedPref: Boolean? by preferences.booleanPreference(
        key = SpotifyPromotionLayer.ALREADY_DISPLAYED_KEY
    )

    override var alreadyDisplayed: Boolean?
        get() = alreadyDisplayedPref
        set(value) {
            alreadyDisplayedPref = value
        }
}
