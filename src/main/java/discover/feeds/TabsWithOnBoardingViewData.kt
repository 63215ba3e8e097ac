package discover.feeds

import app.onboarding.OnboardingScreen

/**
 * Pairs the list of tab view data with one onboarding screen.
 */
internal data class TabsWithOnBoardingViewData(
    val tabsViewData: List<TabsViewData>,
    val onBoardingScreen: OnboardingScreen
)
