package by0

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import hy0.AppComponent
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.home.SettingsActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import obtevan.ConfirmationCancelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.R

/**
 * The app's cancellation link opens its screen in SettingsActivity; the member's choice
 * stops the auto-renewal of the pass at the backend, with the reason given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AutoRenewalCancellationTest {

    /** Logs camille in; her pass (billing is not rebuilt: the test gives it) renews automatically. */
    private fun camilleWithPass(): MutableMap<String, Any?> = LoggedIn.givePass("activated").also { LoggedIn.start() }

    private fun openCancellation(): Fragment {
        val activity = AppStart.start(LoggedIn.router.cancellationNavigation.createIntent()) as SettingsActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun waitUntil(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, condition = condition)

    @Test
    fun theChosenReasonStopsTheAutoRenewal() {
        val pass = camilleWithPass()
        val screen = openCancellation()
        assertTrue(screen is AudioRecordViewModel)
        val view = screen.requireView()

        view.findViewById<RadioButton>(res.R.id.radio_three).performClick()
        view.findViewById<Button>(res.R.id.cancellation_button).performClick()

        waitUntil("the confirmation") { view.findViewById<ViewFlipper>(res.R.id.view_flipper).displayedChild == 2 }
        assertEquals("cancelled", pass["auto_renewal"])
        assertEquals("too_expensive", pass["cancellation_reason"])
    }

    @Test
    fun theRedesignedFlowGoesFromTheReasonToTheConfirmation() {
        LoggedIn.serve("ar_cancel_flow_redesign")
        val pass = camilleWithPass()
        val flow = openCancellation() as AppComponent
        waitUntil("the reasons") { flow.view?.findViewById<RadioButton>(res.R.id.reason_met_someone) != null }

        flow.requireView().findViewById<RadioButton>(res.R.id.reason_met_someone).performClick()
        flow.requireView().findViewById<Button>(res.R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        flow.requireView().findViewById<Button>(res.R.id.panel_primary_button).performClick()

        waitUntil("the confirmation") { flow.childFragmentManager.fragments.lastOrNull() is ConfirmationCancelFragment }
        assertEquals("cancelled", pass["auto_renewal"])
        assertEquals("met_someone", pass["cancellation_reason"])
        // The confirmation keeps its title beside the description the code sets, and shows no button without words.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("The automatic renewal is stopped" in AppStart.texts(flow.requireActivity()))
        fun shownButtons(view: View): List<String> = if (view is Button) listOf(view.text.toString()).filter { view.isShown }
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownButtons(group.getChildAt(it)) } }.orEmpty()
        assertEquals(listOf("OK"), shownButtons(flow.requireView()))
    }
}
