package app.onboarding

interface OnboardingRule {
    /** The screen to show now. */
    fun screen(): OnboardingScreen

    fun onScreenClosed(screen: OnboardingScreen)

    /** True while the member has not saved search filters of their own from explore. */
    fun isExploreFiltersPending(): Boolean

    fun markExploreFiltersUsed()
}
