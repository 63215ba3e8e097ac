package profile.swipe.view

import android.view.View
import app.feedscreen.OneProfileViewMemberFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.one.profile.view.swipe.view.GestureView
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Swipe through profiles: the router's shuffle link opens profile-swipe/shuffle in
 * MainActivity with the members to meet as cards; a card swiped right is a like, the next card's
 * "no" button swipes it away as a pass, both held by the backend replacement (the passed member
 * leaves the feed); past the last card, the end of stack page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ShuffleSwipeFragmentTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun aSwipeRightLikesAMemberTheNoButtonPassesTheNextAndTheEndOfStackFollows() {
        LoggedIn.start()
        val camille = LoggedIn.member("camille@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.profileSwipeNavigation.displayProfileSwipeShuffle(null))
        assertEquals("profile-swipe/shuffle", LoggedIn.host(main).navController.currentDestination?.route)
        val swipe = LoggedIn.screen(main) as ShuffleSwipeFragment
        fun cards() = swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        LoggedIn.waitFor("two cards") { cards().size >= 2 }
        val (first, second) = state.candidates(camille, "shuffle", emptyMap()).map { it.id }
        assertEquals(listOf(first, second).map(Int::toString), cards().take(2).map { it.aboId })
        val gesture = swipe.requireView().findViewById<GestureView>(profileswipe.R.id.swipe_gesture_view)

        gesture.swipeRight()
        LoggedIn.waitFor("the like reaches the backend") { state.liked(camille.id, first) }
        val pass = cards().single { it.aboId == second.toString() }.requireView().findViewById<View>(app.R.id.negative_action_button)
        LoggedIn.waitFor("the no button shows") { pass.isShown }
        pass.performClick()
        LoggedIn.waitFor("the pass reaches the backend") { (camille.id to second) in state.passes }
        assertTrue(state.candidates(camille, "shuffle", emptyMap()).none { it.id == second })
        // Both cards swiped, the next page holds no other member: the end of stack page shows.
        LoggedIn.waitForTexts(main, main.getString(oneprofileswipe.R.string.profile_swipe_empty_title))
    }

    /** With no member to meet, the end of stack page shows its title, words and button one under another. */
    @Test
    fun withNoMemberToMeetTheEndOfStackPageShowsItsWords() {
        LoggedIn.member("camille@example.org").genderSearch = listOf("none")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.profileSwipeNavigation.displayProfileSwipeShuffle(null))
        val words = listOf(oneprofileswipe.R.string.profile_swipe_empty_title, oneprofileswipe.R.string.profile_swipe_empty_subtitle,
            oneprofileswipe.R.string.profile_swipe_empty_cta).map(main::getString)
        LoggedIn.waitForTexts(main, *words.toTypedArray())
        val tops = words.map { word -> ArrayList<View>().also { main.window.decorView.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.single() }
            .map { IntArray(2).also(it::getLocationInWindow)[1] to it.height }
        tops.zipWithNext().forEach { (above, below) -> assertTrue(tops.toString(), above.first + above.second <= below.first) }
    }

    /** The screen turned (recreated) shows each member's card once; the no button of the card on top passes her. */
    @Test
    fun aTurnedScreenStacksEachCardOnce() {
        LoggedIn.start()
        val camille = LoggedIn.member("camille@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.profileSwipeNavigation.displayProfileSwipeShuffle(null))
        fun cards(main: android.app.Activity) = (LoggedIn.screen(main as net.jalvivia.android.main.MainActivity) as ShuffleSwipeFragment)
            .childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        LoggedIn.waitFor("two cards") { cards(main).size >= 2 }
        val (first, second) = state.candidates(camille, "shuffle", emptyMap()).map { it.id }

        val turned = LoggedIn.recreate(main)
        assertEquals(listOf(first, second).map(Int::toString), cards(turned).map { it.aboId })
        // The card drawn on top is the gesture view's first child.
        val gesture = turned.findViewById<GestureView>(profileswipe.R.id.swipe_gesture_view)
        gesture.getChildAt(0).findViewById<View>(app.R.id.negative_action_button).performClick()
        LoggedIn.waitFor("the pass reaches the backend") { (camille.id to first) in state.passes }
        LoggedIn.waitFor("the next card is on top") { cards(turned).single { it.aboId == second.toString() }.view === gesture.getChildAt(0) }
    }
}
