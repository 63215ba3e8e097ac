package app.search

import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.list.ProfileCardsPaging

/**
 * A member of the search results opens the results as profile cards
 * (search/advanced/results/{aboId}) on that member's card; next shows the following result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DiscoverFlowTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun aSearchResultOpensOnTheMembersCard() {
        LoggedIn.start()
        val (first, second) = LoggedIn.state.candidates(LoggedIn.member("camille@example.org"), "explore", emptyMap())

        val main = LoggedIn.openMain(LoggedIn.router.searchNavigation.createSearchIntentWithParams(first.id.toString(), "SEARCH", emptyMap()))
        assertEquals("search/advanced/results/{aboId}?event_origin={event_origin}", LoggedIn.host(main).navController.currentDestination?.route)
        ProfileCardsPaging.assertFirstThenNext(main, LoggedIn.screen(main) as DiscoverFlow, first.id to first.nickname, second.id to second.nickname)
    }
}
