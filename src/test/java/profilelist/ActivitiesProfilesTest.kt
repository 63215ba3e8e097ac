package profilelist

import android.content.Intent
import androidx.fragment.app.Fragment
import app.navigation.AppRouter
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.list.ProfileCardsPaging

/**
 * The /activities/{list}/received/{aboId} link of a member who visited or liked me opens the
 * profile cards of that list on that member's card; next shows the following member of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ActivitiesProfilesTest {

    private val state = LoggedIn.state
    private fun member(email: String) = LoggedIn.member(email)

    @After
    fun close() = LoggedIn.close()

    /** Louis and Hugo [act] on camille; the app's [link] to the newest of them opens [route]'s cards. */
    private fun openOnNewest(list: String, act: (String) -> Unit, link: (AppRouter, String) -> Intent, route: String): Fragment {
        LoggedIn.login()
        act("hugo@example.org")
        act("louis@example.org")
        AppStart.runLauncher()
        val (first, second) = state.interactions(member("camille@example.org"), list, "received").map { (id, _) -> state.member(id.toString()) }
        val activity = LoggedIn.openMain(link(LoggedIn.router, first.id.toString()))
        assertEquals(route, LoggedIn.host(activity).navController.currentDestination?.route)
        val cards = LoggedIn.screen(activity)!!
        ProfileCardsPaging.assertFirstThenNext(activity, cards, first.id to first.nickname, second.id to second.nickname)
        return cards
    }

    @Test
    fun aVisitorsLinkOpensTheVisitsCardsOnTheVisitor() {
        val cards = openOnNewest("visits", { state.view(member(it), member("camille@example.org").id.toString()) },
            { router, id -> router.activitiesNavigation.createVisitsReceivedProfilesIntent(id) }, "activities/visits/received/{aboId}")
        assertTrue(cards is VisitsReceivedProfilesFragment)
    }

    @Test
    fun aLikersLinkOpensTheReceivedLikesCardsOnTheLiker() {
        val cards = openOnNewest("favorites", { state.interact(member(it), "favorites", null, member("camille@example.org")) },
            { router, id -> router.activitiesNavigation.createFavoritesReceivedProfilesIntent(id) }, "activities/favorites/received/{aboId}")
        assertTrue(cards is FavoritesReceivedProfilesFragment)
    }
}
