package app.discover

import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.coroutines.DispatcherProvider
import app.feedscreen.OneProfileViewMemberFragment
import brarevex.BrareVexFragment
import discover.feeds.FeedType
import galbeza.GalbeZaSelectionFragment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import profile.swipe.view.OneProfileViewSwipeInfiniteFilteredFragment
import searchtoolbar.SearchViewMode
import swipe.OneProfileViewSwipeExploreFragment
import ui.binding5.FragmentItemBinding

/**
 * The discover feed: logged in, the main screen's discover route shows DiscoverFragment
 * with the feed tabs that FeedsViewModel builds from the member's account on the backend
 * replacement (no feature flag on: the base feed, the member's search, super messages), the
 * first one selected; the filters button belongs to the feed that follows the member's search; the
 * audio game layer of the route opens the audio game in place of the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DiscoverTabTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theDiscoverTabShowsTheFeedTabs() {
        val tabs = openDiscoverTab().tabHeader.tabLayout
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Discover", "My search", "Super messages"), labels)
        assertTrue(tabs.getTabAt(0)!!.isSelected)
    }

    /**
     * The tabs stand above the feed, which showed its cards over them (the layout's views were all laid at its top), the
     * search controls of the search list stay hidden, and My search's filters button shows beside the tabs.
     */
    @Test
    fun theFeedTabsStandAboveTheFeed() {
        val binding = openDiscoverTab()
        fun bounds(view: View) = IntArray(2).also(view::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val feed = binding.root.findViewById<View>(app.R.id.H6)
        LoggedIn.waitFor("the feed shows its cards") { (feed as android.view.ViewGroup).childCount > 0 && feed.height > 0 }
        assertTrue("${bounds(binding.tabHeader.tabLayout)} ${bounds(feed)}", bounds(binding.tabHeader.tabLayout).bottom <= bounds(feed).top)
        assertFalse(binding.contentBinding.root.isShown)
        assertFalse(binding.tabHeader.leftIcon.isShown) // no previous profile yet

        binding.tabHeader.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val filters = bounds(binding.tabHeader.rightIcon)
        assertTrue(filters.toString(), binding.tabHeader.rightIcon.isShown && !filters.isEmpty && !android.graphics.Rect.intersects(filters, bounds(binding.tabHeader.tabLayout)))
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

    /**
     * A member who never saved filters gets, on "My search", the empty state whose button opens the criteria; their
     * "Show the profiles" leads back to My search, whose cards come in place of the empty state (it stayed over them).
     */
    @Test
    fun mySearchWithoutSavedFiltersOffersTheCriteria() {
        val discover = openDiscoverTab(null)
        FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout.getTabAt(1)!!.select()
        val cta = discover.getString(app.R.string.infinite_feed_empty_state_cta)
        LoggedIn.waitForTexts(discover.requireActivity(), cta)
        LoggedIn.tapText(discover.requireView(), cta)
        val criteria = shadowOf(AppStart.app).nextStartedActivity
        assertEquals("/search/criteria", criteria.data!!.path)

        val main = discover.requireActivity() as MainActivity
        LoggedIn.newIntent(main, criteria)
        val submit = main.getString(app.R.string.search_filters_submit)
        LoggedIn.waitForTexts(main, submit, main.getString(app.R.string.search_filters_subtitle_identity))
        // The youngest age moved one year up with the keyboard (focus a thumb, pick it, move it).
        val age = main.findViewById<View>(app.R.id.age_range_view).findViewById<com.google.android.material.slider.RangeSlider>(app.R.id.age_range_slider)
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT)) age.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        LoggedIn.tapText(main.window.decorView, submit)
        fun mySearch() = (LoggedIn.screen(main) as? DiscoverFragment)?.childFragmentManager?.findFragmentById(app.R.id.H6) as? OneProfileViewSwipeInfiniteFilteredFragment
        LoggedIn.waitFor("the cards of my search are shown") { mySearch()?.childFragmentManager?.fragments.orEmpty().any { it is OneProfileViewMemberFragment } }
        LoggedIn.waitFor("the empty state goes") { cta !in AppStart.texts(main) }
    }

    /** With saved filters, "My search" holds the members of the saved age range only (Hugo, 47; not Louis, 39). */
    @Test
    fun mySearchShowsTheMembersOfTheSavedAgeRange() {
        @Suppress("UNCHECKED_CAST")
        val filters = LoggedIn.member("camille@example.org").documents["feed_filters"] as MutableMap<String, Any?>
        filters["age"] = mapOf("value" to listOf(40, 50), "default_value" to listOf(18, 99))
        var discover = openDiscoverTab(null)
        FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout.getTabAt(1)!!.select()
        fun cards() = (discover.childFragmentManager.findFragmentById(app.R.id.H6) as? OneProfileViewSwipeInfiniteFilteredFragment)
            ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<OneProfileViewMemberFragment>()
        LoggedIn.waitFor("the cards of my search are shown") { cards().isNotEmpty() }
        assertEquals(listOf(LoggedIn.member("hugo@example.org").id.toString()), cards().map { it.aboId })

        // Turned, the tab loads its page again.
        discover = LoggedIn.screen(LoggedIn.recreate(discover.requireActivity() as MainActivity)) as DiscoverFragment
        LoggedIn.waitFor("the cards of my search are shown again") { cards().isNotEmpty() }
    }

    /** Saved with a criterion of the reference lists alone (smoker: never), "My search" holds the members, not the empty state. */
    @Test
    fun mySearchWithACriterionSavedShowsTheMembers() {
        @Suppress("UNCHECKED_CAST")
        val filters = LoggedIn.member("camille@example.org").documents["feed_filters"] as MutableMap<String, Any?>
        filters["reflists"] = mapOf("smoker" to mapOf("value" to listOf(1)))
        val discover = openDiscoverTab(null)
        FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout.getTabAt(1)!!.select()
        LoggedIn.waitFor("the cards of my search are shown") {
            (discover.childFragmentManager.findFragmentById(app.R.id.H6) as? OneProfileViewSwipeInfiniteFilteredFragment)
                ?.childFragmentManager?.fragments.orEmpty().any { it is OneProfileViewMemberFragment }
        }
    }

    /**
     * With the explore list served on (mnm_search_list), the explore tab lists the members of the member's search, their
     * count above and each one's age; the search controls' filters button opens the criteria, their view modes switch to the swipe.
     */
    @Test
    fun withTheSearchListOnTheExploreTabListsTheMembers() {
        LoggedIn.serve("mnm_search_list")
        val discover = openDiscoverTab(null)
        val binding = FragmentItemBinding.bind(discover.requireView())
        binding.tabHeader.tabLayout.getTabAt(1)!!.select()

        val texts = LoggedIn.waitForTexts(discover.requireActivity(), "Louis", "Hugo", "2 results")
        // Each row tells the member's age by the city.
        val louis = LoggedIn.member("louis@example.org")
        assertTrue(texts.toString(), texts.any { it.contains(louis.age(LoggedIn.state.today()).toString()) && it.endsWith(", Nantes") })
        assertTrue(discover.childFragmentManager.findFragmentById(app.R.id.H6) is app.search.SearchFragment)
        binding.contentBinding.searchFiltersButton.performClick()
        assertEquals("/search/criteria", shadowOf(AppStart.app).nextStartedActivity.data!!.path)

        // The controls switch the tab to the explore swipe and back to the list.
        fun feed() = discover.childFragmentManager.findFragmentById(app.R.id.H6)
        binding.contentBinding.tabLayout.getTabAt(SearchViewMode.SWIPE.value)!!.select()
        LoggedIn.waitFor("the explore swipe opens") { feed() is OneProfileViewSwipeExploreFragment }
        binding.contentBinding.tabLayout.getTabAt(SearchViewMode.LIST.value)!!.select()
        LoggedIn.waitFor("the explore list opens again") { feed() is app.search.SearchFragment }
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
        val toMeet = LoggedIn.state.candidates(LoggedIn.member("camille@example.org"), "unfiltered", emptyMap())
        fun cards() = feed.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        fun texts() = AppStart.texts(feed.requireActivity())
        LoggedIn.waitFor("${toMeet.first().nickname} is shown") { toMeet.first().nickname in texts() }
        assertEquals(toMeet.map { it.id.toString() }.take(cards().size), cards().map { it.aboId })
    }

    /** The super messages tab shows the selection; a super message sent from it leaves the main screen open. */
    @Test
    fun theSuperMessagesTabShowsTheSelection() {
        val discover = openDiscoverTab(null)
        FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout.getTabAt(2)!!.select()
        fun selection() = discover.childFragmentManager.findFragmentById(app.R.id.H6) as? GalbeZaSelectionFragment
        val send = { selection()?.view?.findViewById<View>(galbeza.R.id.selection_send) }
        LoggedIn.waitFor("the selection offers a member") { send()?.isEnabled == true }
        // The member's card shows her photo slot, here her placeholder (it was a white card).
        LoggedIn.waitFor("the member's placeholder shows") {
            selection()!!.childFragmentManager.fragments.filterIsInstance<miniprofile.viewmodel.MiniProfileFragment>()
                .any { it.view?.findViewById<android.widget.ImageView>(galbeza.R.id.mini_profile_picture)?.drawable != null }
        }

        send()!!.performClick()
        val main = discover.requireActivity()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, 2, android.content.Intent())
        assertFalse(main.isFinishing)
    }

    /**
     * Back on the discover feed from another tab, the card shown is the card a finger drags or taps, and a card
     * swiped away doesn't come back: Ines passes Camille, sends Louis a super message from his card, opens Super messages and
     * comes back; Camille isn't shown and a drag passes the member shown (the deck passed another member than the one on top).
     * At login the feed tabs come twice before the feed shows (she leaves the app and comes back while the app's background
     * threads are busy; both loads reach the main thread before it runs them): one feed screen stands under the feed's tag,
     * and it is the one that comes back.
     */
    @Test
    fun backFromAnotherTabTheCardShownIsTheCardAFingerSwipes() {
        val feedScreens = mutableListOf<Fragment>()
        val discover = openDiscoverTab(null, "ines@example.org", "ines-pass") { main ->
            val pool = ServiceLocator.get(DispatcherProvider::class.java).backgroundExecutorService() as ThreadPoolExecutor
            val busy = CountDownLatch(1)
            repeat(pool.corePoolSize) { pool.execute { busy.await(10, TimeUnit.SECONDS) } }
            main.setup().pause().stop().start().resume()
            (LoggedIn.screen(main.get()) as DiscoverFragment).childFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                        if (f.tag == FeedType.UNFILTERED_FEED.name) feedScreens += f
                    }
                }, false)
            busy.countDown()
            val deadline = System.currentTimeMillis() + 10_000
            while (!LoggedIn.backgroundRests()) assertTrue("the feed tabs load", System.currentTimeMillis() < deadline)
        }
        val (ines, camille, louis) = listOf("ines", "camille", "louis").map { LoggedIn.member("$it@example.org").id }
        fun feed() = discover.childFragmentManager.findFragmentById(app.R.id.H6)!!
        val shownFirst = feed()
        assertEquals(listOf(shownFirst), feedScreens)
        // The card drawn on top is the gesture view's first child.
        fun top() = feed().view?.findViewById<ViewGroup>(profileswipe.R.id.swipe_gesture_view)?.getChildAt(0)
            ?.let { child -> feed().childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>().singleOrNull { it.view === child } }
        LoggedIn.waitFor("Camille's card is on top") { top()?.aboId == "$camille" }
        dragLeft(top()!!.requireView())
        LoggedIn.waitFor("Louis's card is on top") { (ines to camille) in LoggedIn.state.passes && top()?.aboId == "$louis" }
        LoggedIn.finger(top()!!.requireView().findViewById(app.R.id.galbeza_action_button))
        val main = discover.requireActivity()
        val send = shadowOf(main).nextStartedActivityForResult
        assertEquals("$louis", send.intent.getStringExtra("net.jalvivia.android.intent.extra.send.super.message"))
        main.activityResultRegistry.dispatchResult(send.requestCode, 2, android.content.Intent())

        val tabs = FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        tabs.getTabAt(0)!!.select()
        LoggedIn.waitForQuiet()
        assertSame(shownFirst, feed())
        val shown = top()!!.aboId
        assertNotEquals("$camille", shown)
        dragLeft(top()!!.requireView())
        LoggedIn.waitFor("the member shown is passed") { (ines to shown.toInt()) in LoggedIn.state.passes }
    }

    /** A finger drags [card] half its width to the left. */
    private fun dragLeft(card: View) {
        val at = IntArray(2).also(card::getLocationInWindow)
        val (x, y) = at[0] + card.width * 0.75f to at[1] + card.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.1f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.5f).forEach { (action, by) ->
            MotionEvent.obtain(time, time, action, x - card.width * by, y, 0).also { card.rootView.dispatchTouchEvent(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openDiscoverTab(): FragmentItemBinding = FragmentItemBinding.bind(openDiscoverTab(null).requireView())

    /** Logged in, the main screen on its discover route, once the feed tabs are loaded. */
    private fun openDiscoverTab(
        layer: String?, email: String = "camille@example.org", password: String = "camille-pass",
        open: (ActivityController<MainActivity>) -> Unit = { it.setup() },
    ): DiscoverFragment {
        // The splash loads the configuration first, as at every start.
        assertEquals(MainActivity::class.java.name, AppStart.resolve(LoggedIn.start(email, password)))
        val main = LoggedIn.openMain(LoggedIn.router.mainNavigation.createMainIntentFor(layer, null), open)
        assertEquals("discover", LoggedIn.host(main).navController.currentDestination?.route)
        val discover = LoggedIn.screen(main) as DiscoverFragment

        // The tabs come once the feeds are loaded (the member's registration date from /members/me).
        val tabs = FragmentItemBinding.bind(discover.requireView()).tabHeader.tabLayout
        LoggedIn.waitFor("the feed tabs are loaded") { tabs.tabCount > 0 }
        return discover
    }
}
