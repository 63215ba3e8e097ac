/*
 * Holds the advertising preferences and hands out counters bound to fixed keys in them. The
 * supplied initializer runs only on the first access to preferences, and its result is reused
 * afterwards.
 */
package app.advertising

import android.content.SharedPreferences

class AdvertisingState(
    preferencesInitializer: () -> SharedPreferences
) {

    val preferences: SharedPreferences by lazy(preferencesInitializer)

    /**
     * Each read builds a new AdvertisingCounter, but every instance for a key reads and writes the
     * same stored value, so there is no need to keep one around.
     */
    val profileSwipeCounter: AdvertisingCounter
        get() = AdvertisingCounter(
            preferences,
            KEY_PROFILE_SWIPE_COUNT
        )

    val profileTapCounter: AdvertisingCounter
        get() = AdvertisingCounter(
            preferences,
            KEY_PROFILE_TAP_COUNT
        )

    val testCounter: AdvertisingCounter
        get() = AdvertisingCounter(
            preferences,
            KEY_TEST_COUNT
        )

    companion object {
        const val PREFS_NAME = "prefs_ads_computer"
        const val KEY_PROFILE_SWIPE_COUNT = "INTERSTITIAL_PROFILE_SWIPE_COUNT"
        const val KEY_PROFILE_TAP_COUNT = "INTERSTITIAL_PROFILE_TAP_COUNT"
        const val KEY_TEST_COUNT = "INTERSTITIAL_TEST_COUNT"
    }
}
