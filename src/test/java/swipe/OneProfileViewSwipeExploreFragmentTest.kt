package swipe

import android.os.Looper
import android.view.View
import app.ads.createSecurePreferences
import app.feedscreen.OneProfileViewMemberFragment
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.one.profile.view.swipe.view.GestureView
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig
import ui.binding5.FragmentItemBinding

/**
 * The explore swipe: with the search optimisation flag on, the discover tab's "Explore"
 * feed is the explore swipe screen. Once the member has set the explore filters (as the search
 * criteria screen marks them) it shows the explore feed's members as cards and a right swipe likes
 * the top one on the backend; before that it shows the empty state whose button opens the criteria.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OneProfileViewSwipeExploreFragmentTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun withTheExploreFiltersSetTheExploreTabShowsTheMembersAndASwipeRightLikes() {
        val explore = openExploreTab(filtersSet = true)
        val camille = LoggedIn.member("camille@example.org")
        val toMeet = state.candidates(camille, "explore", emptyMap()).map { it.id.toString() }
        fun cards() = explore.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        waitFor { cards().size >= 2 }
        assertEquals(toMeet.take(cards().size), cards().map { it.aboId })

        explore.requireView().findViewById<GestureView>(profileswipe.R.id.swipe_gesture_view).swipeRight()
        waitFor { state.liked(camille.id, toMeet.first().toInt()) }
    }

    @Test
    fun beforeTheExploreFiltersAreSetTheExploreTabSendsToTheCriteria() {
        val explore = openExploreTab(filtersSet = false)
        fun texts() = AppStart.texts(explore.requireActivity())
        waitFor { "Change my search criteria" in texts() }
        assertTrue(explore.childFragmentManager.fragments.none { it is OneProfileViewMemberFragment })

        explore.requireView().findViewById<View>(app.R.id.action_button).performClick()
        assertEquals("/search/criteria", shadowOf(AppStart.app).nextStartedActivity.data!!.path)
    }

    /** Logged in, the main screen's discover tab with the explore feed (second tab) selected. */
    private fun openExploreTab(filtersSet: Boolean): OneProfileViewSwipeExploreFragment {
        LoggedIn.start()
        ServiceLocator.get(RemoteConfig::class.java).setOverrides("feature-flip", mapOf("h2l_search_optimization" to true))
        val preferences = ServiceLocator.get(SharedPreferencesProvider::class.java)
        SharedPreferencesOnboardingState { preferences.createSecurePreferences("onboarding_state") }.exploreFiltersUsed = filtersSet

        val discover = LoggedIn.screen(LoggedIn.openMain(LoggedIn.router.mainNavigation.createMainIntentFor(null, null)))!!
        val tabs = FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout
        waitFor { tabs.tabCount == 3 }
        assertEquals("Explore", tabs.getTabAt(1)!!.text.toString())
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return discover.childFragmentManager.findFragmentById(app.R.id.H6) as OneProfileViewSwipeExploreFragment
    }

    private fun waitFor(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)
}
