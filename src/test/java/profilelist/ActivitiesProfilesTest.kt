package profilelist

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import profile.list.ProfileCardsPaging

/**
 * Job 25: the /activities/{list}/received/{aboId} link of a member who visited or liked me opens the
 * profile cards of that list on that member's card; next shows the following member of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ActivitiesProfilesTest {

    private val state = BackendApplication.backend.state
    private var main: ActivityController<MainActivity>? = null
    private fun member(email: String) = state.members.values.single { it.email == email }

    @After
    fun close() {
        main?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Louis and Hugo [act] on camille; the app's [link] to the newest of them opens [route]'s cards. */
    private fun openOnNewest(list: String, act: (String) -> Unit, link: (AppRouter, String) -> Intent, route: String): Fragment {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        act("hugo@example.org")
        act("louis@example.org")
        AppStart.runLauncher()
        val (first, second) = state.interactions(member("camille@example.org"), list, "received").map { (id, _) -> state.member(id.toString()) }
        main = Robolectric.buildActivity(MainActivity::class.java, link(ServiceLocator.get(AppRouter::class.java), first.id.toString())).setup()
        val activity = main!!.get()
        val host = activity.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals(route, host.navController.currentDestination?.route)
        val cards = host.childFragmentManager.primaryNavigationFragment!!
        ProfileCardsPaging.assertFirstThenNext(activity, cards, first.id to first.nickname, second.id to second.nickname)
        return cards
    }

    @Test
    fun aVisitorsLinkOpensTheVisitsCardsOnTheVisitor() {
        val cards = openOnNewest("visits", { state.view(member(it), member("camille@example.org").id.toString()) },
            { router, id -> router.productRequest.createDialIntent(id) }, "activities/visits/received/{aboId}")
        assertTrue(cards is VisitsReceivedProfilesFragment)
    }

    @Test
    fun aLikersLinkOpensTheReceivedLikesCardsOnTheLiker() {
        val cards = openOnNewest("favorites", { state.interact(member(it), "favorites", null, member("camille@example.org")) },
            { router, id -> router.productRequest.createBrowserIntent(id) }, "activities/favorites/received/{aboId}")
        assertTrue(cards is FavoritesReceivedProfilesFragment)
    }
}
