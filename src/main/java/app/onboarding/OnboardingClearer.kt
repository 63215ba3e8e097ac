package app.onboarding

/**
 * Forgets the onboarding state at logout, so the next member starts afresh.
 */
class OnboardingClearer(private val preferences: SharedPreferencesOnboardingState) {
    fun clear() = preferences.clear()
}
