/*
 * Holds a preference-backed boolean flag, shouldBeDisplay, bound through booleanPreference to
 * shouldBeDisplayedKey with true as the value passed as its default.
 */
package banner.newfeatures

import android.content.SharedPreferences
import app.preferences.booleanPreference

class NewFeaturesBannerState(prefenrecesInitializer: () -> SharedPreferences) {

    /**
     * The initializer runs once through lazy, but the delegate on the next property reads this
     * value during construction, so the initializer runs when the instance is built.
     */
    private val preferences by lazy(prefenrecesInitializer)

    var shouldBeDisplay by preferences.booleanPreference(shouldBeDisplayedKey, true)

    companion object {

        internal const val stateNameKey = "banner_new_features_state_name"

        const val shouldBeDisplayedKey = "should_be_displayed"
    }
}
