package app.onboarding

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig

/**
 * Discover onboarding: the tooltips a member coming from profile capture is shown, once
 * each, kept in the "onboarding_state" preferences; and the explore-filters flag the swipe search
 * reads.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultOnboardingRuleTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("onboarding_state", Context.MODE_PRIVATE)

    private fun rule() = DefaultOnboardingRule(MemoryRemoteConfig(), SharedPreferencesOnboardingState { preferences })

    @Test
    fun `a member from profile capture sees the filters tooltip, then the affinity one, then none`() {
        SharedPreferencesOnboardingState { preferences }.fromIxleNor = true
        val viewModel = OnboardingViewModel(rule())
        assertEquals(OnboardingScreen.Welcome, viewModel.screen.value)

        viewModel.onScreenClosed(OnboardingScreen.Welcome)
        assertEquals(OnboardingScreen.Finished, viewModel.screen.value)

        viewModel.onScreenClosed(OnboardingScreen.Finished)
        assertEquals(OnboardingScreen.None, viewModel.screen.value)
        // kept across sessions
        assertEquals(OnboardingScreen.None, rule().screen())
    }

    @Test
    fun `a member who did not come from profile capture gets no tooltip`() {
        assertEquals(OnboardingScreen.None, rule().screen())
    }

    @Test
    fun `explore filters stay pending until the member saves filters`() {
        assertTrue(rule().isExploreFiltersPending())
        rule().markExploreFiltersUsed()
        assertFalse(rule().isExploreFiltersPending())
    }

    @Test
    fun `the rollout popup flag reads false until it was shown, and clearing forgets everything`() {
        val state = SharedPreferencesOnboardingState { preferences }
        assertEquals(false, state.welviVelShown)
        state.welviVelShown = true
        state.fromIxleNor = true
        assertEquals(true, state.welviVelShown)

        OnboardingClearer(state).clear()
        assertEquals(false, state.welviVelShown)
        assertEquals(OnboardingScreen.None, rule().screen())
    }
}
