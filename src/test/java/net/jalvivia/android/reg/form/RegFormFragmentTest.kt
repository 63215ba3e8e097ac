package net.jalvivia.android.reg.form

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import dob.DobFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Register (job 5): the landing's Sign up opens the form's first step, whose toolbar leads back to the
 * landing; a birthdate that is no date is told on its step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RegFormFragmentTest {

    @Test
    fun theFormsToolbarLeadsBackToTheLanding() {
        val activity = AppStart.openLanding()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        activity.findViewById<View>(app.R.id.register_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = host.childFragmentManager.primaryNavigationFragment
        assertTrue(form is RegFormFragment)

        AppStart.tapUp(form!!.requireView().findViewById(app.R.id.toolbar))

        assertEquals("unlogged/home?authCode={authCode}", host.navController.currentDestination?.route)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWrongBirthdateIsToldOnItsStep() {
        val activity = AppStart.openLanding()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun tap(view: View) { view.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        tap(activity.findViewById(app.R.id.register_button))
        LoggedIn.tapText(activity.window.decorView, "A man")
        LoggedIn.tapText(activity.window.decorView, "Women")
        tap(activity.findViewById(app.R.id.chip_action_button))
        val step = (host.childFragmentManager.primaryNavigationFragment as RegFormFragment).childFragmentManager.fragments
            .single { it is DobFragment }.requireView()

        step.findViewById<EditText>(app.R.id.edit_text).setText("15")
        tap(step.findViewById(app.R.id.action_button))

        LoggedIn.waitFor("the wrong date told") { step.findViewById<ViewGroup>(app.R.id.content_layout).childCount == 1 }
    }
}
