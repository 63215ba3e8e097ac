package net.jalvivia.android.me.reactivation.pass

import android.view.View
import android.view.ViewGroup
import app.reactivation.ReactivatedPassDialog
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Me tab's reactivation card, built as the Me cards' factory builds it, shows while the
 * member's pass no longer renews; its button turns the auto-renewal back on at the backend. It follows
 * the auto-renewal stopped in the settings while it is open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MeReactivationPassTest {

    private fun waitUntil(what: String, condition: () -> Boolean) = LoggedIn.waitFor("timed out waiting for $what", condition = condition)

    @Test
    fun theCardsButtonReactivatesThePass() {
        LoggedIn.loginThroughApi()
        val pass = LoggedIn.givePass("cancelled")

        val activity = LoggedIn.openMeCard(MeReactivationPassFragment::class.java)
        val card = activity.supportFragmentManager.findFragmentByTag("card")!!.requireView() as ViewGroup

        waitUntil("the card") { card.visibility == View.VISIBLE }
        card.getChildAt(1).performClick()

        waitUntil("the reactivation") { activity.supportFragmentManager.findFragmentByTag("card")!!
            .childFragmentManager.fragments.any { it is ReactivatedPassDialog } }
        assertEquals("activated", pass["auto_renewal"])
        waitUntil("the card to hide") { card.visibility == View.GONE }
    }

    @Test
    fun theOpenCardShowsOnceTheMemberStopsTheRenewalInTheSettings() {
        val pass = LoggedIn.givePass("activated")
        LoggedIn.start()
        val activity = LoggedIn.openMeCard(MeReactivationPassFragment::class.java)
        val card = activity.supportFragmentManager.findFragmentByTag("card")!!.requireView()

        // The member stops the renewal from the settings, then is back on the settings home.
        val settings = AppStart.start(LoggedIn.router.account.createHomeIntent()).window.decorView
        LoggedIn.tapText(settings, "Stop the automatic renewal")
        LoggedIn.waitFor("the reasons") { settings.findViewById<View>(res.R.id.radio_three) != null }
        settings.findViewById<View>(res.R.id.radio_three).performClick()
        settings.findViewById<View>(res.R.id.cancellation_button).performClick()
        waitUntil("the cancellation") { pass["auto_renewal"] == "cancelled" }
        assertEquals(View.GONE, card.visibility)
        AppStart.start(LoggedIn.router.account.createHomeIntent())

        waitUntil("the card") { card.visibility == View.VISIBLE }
    }
}
