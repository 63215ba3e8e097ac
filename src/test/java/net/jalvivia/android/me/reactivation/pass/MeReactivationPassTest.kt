package net.jalvivia.android.me.reactivation.pass

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import consent.ConsentManager
import app.me.factory.MeFragmentFactory
import app.navigation.AppRouter
import app.reactivation.ReactivatedPassDialog
import app.tracker.EventTracker
import backend.date
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.Duration
import locator.ServiceLocator
import login.LoginEvents
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import observe.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * Job 10: the Me tab's reactivation card, built as the Me cards' factory builds it, shows while the
 * member's pass no longer renews; its button turns the auto-renewal back on at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MeReactivationPassTest {

    private val state = BackendApplication.backend.state

    private fun waitUntil(what: String, condition: () -> Boolean) = LoggedIn.waitFor("timed out waiting for $what", condition = condition)

    @Test
    fun theCardsButtonReactivatesThePass() {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        LoggedIn.loginThroughApi()
        // Billing is not rebuilt: the test gives camille a pass whose auto-renewal she cancelled.
        val pass = mutableMapOf<String, Any?>("label" to "Pass", "start_date" to date(state.now().minus(Duration.ofDays(10))),
            "end_date" to date(state.now().plus(Duration.ofDays(20))), "auto_renewal" to "cancelled")
        state.members.values.single { it.email == "camille@example.org" }.documents["pass"] = pass

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = MeFragmentFactory(
            ServiceLocator.get(DispatcherProvider::class.java), apiFactory, activity.resources,
            ServiceLocator.get(EventTracker::class.java), ServiceLocator.get(RemoteConfigProvider::class.java),
            ServiceLocator.get(AppRouter::class.java), ServiceLocator.get(ConsentManager::class.java),
            ServiceLocator.get(CountersStore::class.java), ServiceLocator.get(Clock::class.java),
            ServiceLocator.get(LoginEvents::class.java), ServiceLocator.get(EligibilityChecker::class.java),
            ServiceLocator.get(EventBus::class.java), apiFactory.create(AccountApi::class.java)
        )
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MeReactivationPassFragment::class.java, null, "card")
            .commitNow()
        val card = activity.supportFragmentManager.findFragmentByTag("card")!!.requireView() as ViewGroup

        waitUntil("the card") { card.visibility == View.VISIBLE }
        card.getChildAt(1).performClick()

        waitUntil("the reactivation") { activity.supportFragmentManager.findFragmentByTag("card")!!
            .childFragmentManager.fragments.any { it is ReactivatedPassDialog } }
        assertEquals("activated", pass["auto_renewal"])
        waitUntil("the card to hide") { card.visibility == View.GONE }
    }
}
