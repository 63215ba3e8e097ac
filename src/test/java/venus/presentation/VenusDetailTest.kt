package venus.presentation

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
 * A member tapped in the Venus selection opens the Venus profile cards (venus/{aboId}) on
 * that member's card; next shows the card of the following member of the selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VenusDetailTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun aTappedVenusMemberOpensOnTheMembersCard() {
        LoggedIn.start()
        val (first, second) = LoggedIn.state.candidates(LoggedIn.member("camille@example.org"), "venus", emptyMap())

        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createIntentFor(first.id.toString()))
        assertEquals("venus/{aboId}?event_origin={event_origin}", LoggedIn.host(main).navController.currentDestination?.route)
        ProfileCardsPaging.assertFirstThenNext(main, LoggedIn.screen(main) as VenusDetailFragment, first.id to first.nickname, second.id to second.nickname)
    }
}
