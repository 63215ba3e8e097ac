package app.onboarding

import android.content.SharedPreferences

/**
 * [OnboardingState] in a preferences file; [preferencesSupplier] is called on each access, so the
 * file is opened only when the state is first read.
 */
class SharedPreferencesOnboardingState(
    private val preferencesSupplier: () -> SharedPreferences
) : OnboardingState {

    override var fromIxleNor: Boolean
        get() = preferencesSupplier().getBoolean(KEY_FROM_IXLENOR, false)
        set(value) = preferencesSupplier().edit().putBoolean(KEY_FROM_IXLENOR, value).apply()

    override var closedScreen: OnboardingScreen?
        get() = preferencesSupplier().getString(KEY_CLOSED_SCREEN, null)?.let { OnboardingScreen.valueOf(it) }
        set(value) = preferencesSupplier().edit().putString(KEY_CLOSED_SCREEN, value?.name).apply()

    override var exploreFiltersUsed: Boolean
        get() = preferencesSupplier().getBoolean(KEY_EXPLORE_FILTERS_USED, false)
        set(value) = preferencesSupplier().edit().putBoolean(KEY_EXPLORE_FILTERS_USED, value).apply()

    override var welviVelShown: Boolean?
        get() = preferencesSupplier().getBoolean(KEY_SHOW_WELVIVEL, false)
        set(value) = preferencesSupplier().edit().putBoolean(KEY_SHOW_WELVIVEL, value == true).apply()

    fun clear() = preferencesSupplier().edit().clear().apply()

    private companion object {
        const val KEY_FROM_IXLENOR = "from_ixlenor"
        const val KEY_CLOSED_SCREEN = "closed_screen"
        const val KEY_EXPLORE_FILTERS_USED = "explore_filters_used"
        const val KEY_SHOW_WELVIVEL = "show_welvivel"
    }
}
