package app.discover

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
import brarevex.BrareVexFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.binding5.FragmentItemBinding

/**
 * The discover feed (job 11): logged in, the main screen's discover route shows DiscoverFragment
 * with the feed tabs that FeedsViewModel builds from the member's account on the backend
 * replacement (no feature flag on: the base feed, the member's search, super messages), the
 * first one selected; the filters button belongs to the feed that follows the member's search; the
 * audio game layer of the route opens the audio game in place of the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DiscoverTabTest {

    @Test
    fun theDiscoverTabShowsTheFeedTabs() {
        val tabs = openDiscoverTab().tabHeader.tabLayout
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Discover", "My search", "Super messages"), labels)
        assertTrue(tabs.getTabAt(0)!!.isSelected)
    }

    @Test
    fun onlyTheFeedOfTheMembersSearchOffersItsFilters() {
        val discover = openDiscoverTab()
        val filters = discover.tabHeader.rightIcon
        assertEquals(View.GONE, filters.visibility)

        discover.tabHeader.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, filters.visibility)
        filters.performClick()
        assertEquals("/search/criteria", shadowOf(AppStart.app).nextStartedActivity.data!!.path)
    }

    @Test
    fun theAudioGameLayerOpensTheAudioGameInPlaceOfTheFeed() {
        val discover = openDiscoverTab(layer = "brarevex")
        shadowOf(Looper.getMainLooper()).idle()
        val game = discover.childFragmentManager.findFragmentByTag(DiscoverFragment.AUDIO_GAME_FRAGMENT_TAG)
        assertTrue(game is BrareVexFragment)
        assertTrue(game!!.isAdded)
    }

    @Test
    fun theDiscoverFeedShowsTheMembersToMeetAsCards() {
        val feed = openDiscoverTab(null).childFragmentManager.findFragmentById(app.R.id.H6)!!
        val camille = BackendApplication.backend.state.members.values.single { it.email == "camille@example.org" }
        val toMeet = BackendApplication.backend.state.candidates(camille, "unfiltered", emptyMap())
        val deadline = System.currentTimeMillis() + 10_000
        fun cards() = feed.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        fun texts() = AppStart.texts(feed.requireActivity())
        while (toMeet.first().nickname !in texts() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("not on screen: ${texts()}", toMeet.first().nickname in texts())
        assertEquals(toMeet.map { it.id.toString() }.take(cards().size), cards().map { it.aboId })
    }

    private fun openDiscoverTab(): FragmentItemBinding = FragmentItemBinding.bind(openDiscoverTab(null).requireView())

    /** Logged in, the main screen on its discover route, once the feed tabs are loaded. */
    private fun openDiscoverTab(layer: String?): DiscoverFragment {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        // The splash loads the configuration first, as at every start.
        assertEquals(MainActivity::class.java.name, AppStart.resolve(AppStart.runLauncher()))
        val intent = ServiceLocator.get(AppRouter::class.java).mainNavigation.createMainIntentFor(layer, null)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("discover", host.navController.currentDestination?.route)
        val discover = host.childFragmentManager.primaryNavigationFragment as DiscoverFragment

        // The tabs come once the feeds are loaded (the member's registration date from /members/me).
        val tabs = FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout
        val deadline = System.currentTimeMillis() + 10_000
        while (tabs.tabCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return discover
    }
}
