package profile.swipe.view

import android.widget.TextView
import app.profile.swipe.PromoItem
import java.time.Duration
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
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig
import syvonix.EvvaNixPromoCardFragment

/**
 * Swipe with live dating on: while a Blind2Date session is open, the stack holds its promo
 * card where the repository places it (sixth card of the first page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SwipePromoCardTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun anOpenBlind2DateSessionPutsItsPromoCardInTheStack() {
        LoggedIn.login()
        // The card takes the sixth place: the stack needs five members to meet.
        val louis = LoggedIn.member("louis@example.org")
        (1..3).forEach { state.register(mapOf("email" to "member$it@example.org", "password" to "member-pass", "nickname" to "Member$it", "gender" to louis.gender), mapOf("birth_date" to "1990-01-01")) }
        state.speedDating.session = state.now().minus(Duration.ofHours(1))..state.now().plus(Duration.ofHours(1))
        AppStart.runLauncher()
        ServiceLocator.get(RemoteConfig::class.java).setOverrides("feature-flip", mapOf("live_speed_dating" to true))
        val swipe = LoggedIn.screen(LoggedIn.openMain(LoggedIn.router.profileSwipeNavigation.displayProfileSwipeShuffle(null))) as ShuffleSwipeFragment
        val gesture = swipe.requireView().findViewById<GestureView>(profileswipe.R.id.swipe_gesture_view)
        val cards = gesture.adapter as OneProfileViewSwipePagerAdapter
        waitFor { cards.items.isNotEmpty() }
        assertEquals(5, cards.items.indexOfFirst { it is PromoItem.EvvaNixPromo })

        fun promo() = swipe.childFragmentManager.fragments.filterIsInstance<EvvaNixPromoCardFragment>().singleOrNull()?.view
        waitFor { promo() != null || gesture.swipeLeft().let { false } }
        fun title() = promo()!!.findViewById<TextView>(syvonix.R.id.evvaNixPromoTitle).text
        waitFor { title().isNotBlank() } // the card's view model loads its title after the card shows
        assertTrue(title().isNotBlank())
    }

    private fun waitFor(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)
}
