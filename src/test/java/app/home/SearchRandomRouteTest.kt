package app.home

import app.feedscreen.OneProfileViewMemberFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.swipe.view.ShuffleSwipeFragment

/**
 * Swipe through profiles: the search router's empty search link (/search/random) opens the
 * shuffle swipe screen in MainActivity with the members to meet as cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchRandomRouteTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theEmptySearchLinkOpensTheShuffleSwipe() {
        val state = LoggedIn.state
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.searchNavigation.createEmptySearchIntent())
        assertEquals("search/random", LoggedIn.host(main).navController.currentDestination?.route)
        val swipe = LoggedIn.screen(main) as ShuffleSwipeFragment
        val first = state.candidates(LoggedIn.member("camille@example.org"), "shuffle", emptyMap()).first().id.toString()
        fun cards() = swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        LoggedIn.waitFor("no cards") { cards().isNotEmpty() }
        assertEquals(first, cards().first().aboId)
    }
}
