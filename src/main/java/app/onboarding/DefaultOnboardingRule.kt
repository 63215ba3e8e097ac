package app.onboarding

import remoteconfig.RemoteConfigProvider

/**
 * Only members who came from profile capture get the discover tooltips, and each one once.
 */
class DefaultOnboardingRule(
    private val remoteConfig: RemoteConfigProvider,
    private val state: OnboardingState
) : OnboardingRule {

    override fun screen(): OnboardingScreen = when {
        !state.fromIxleNor -> OnboardingScreen.None
        else -> when (state.closedScreen) {
            null -> OnboardingScreen.Welcome
            OnboardingScreen.Welcome -> OnboardingScreen.Finished
            else -> OnboardingScreen.None
        }
    }

    override fun onScreenClosed(screen: OnboardingScreen) {
        if (screen != OnboardingScreen.None) state.closedScreen = screen
    }

    override fun isExploreFiltersPending(): Boolean = !state.exploreFiltersUsed

    override fun markExploreFiltersUsed() {
        state.exploreFiltersUsed = true
    }
}
