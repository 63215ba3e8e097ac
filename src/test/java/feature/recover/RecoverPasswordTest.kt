package feature.recover

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.config.RemoteConfigHelper
import app.navigation.AppRouter
import locator.ServiceLocator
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
 * Recover a forgotten password: the logged-out forgotten-password link opens the recovery
 * screen with the e-mail filled in; sending it asks the backend for a recovery mail; back returns
 * to the login screen it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RecoverPasswordTest {

    @Test
    fun sendingTheFilledInEmailRequestsARecoveryMail() {
        // The configuration step of the splash (AppStartTest's part) is taken as done.
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)
        val link = ServiceLocator.get(AppRouter::class.java).recoverPasswordNavigation.createRecoverPasswordIntent("camille@example.org")
        val activity = AppStart.start(link) as FragmentActivity
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RecoverPasswordFragment>().single()
        assertEquals("camille@example.org", screen.binding.emailInput.text.toString())

        screen.binding.submitButton.performClick()
        val recoveries = BackendApplication.backend.state.recoveries
        val deadline = System.currentTimeMillis() + 10_000
        while ("camille@example.org" !in recoveries && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(recoveries.keys.toString(), "camille@example.org" in recoveries)
    }

    /** Opened without an e-mail (a link, the login error's forgotten password), it sends nothing until one is typed. */
    @Test
    fun withoutAnEmailTheRecoveryWaitsForOne() {
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)
        val activity = AppStart.start(ServiceLocator.get(AppRouter::class.java).recoverPasswordNavigation.createRecoverPasswordIntent()) as FragmentActivity
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RecoverPasswordFragment>().single()
        assertFalse(screen.binding.submitButton.isEnabled)

        screen.binding.emailInput.setText("camille@example.org")
        assertTrue(screen.binding.submitButton.isEnabled)

        // The field's clear button, with its word, tapped as a finger does, empties it: nothing to send again.
        assertTrue(screen.binding.clearButton.drawable != null)
        LoggedIn.finger(screen.binding.clearButton)
        assertEquals("", screen.binding.emailInput.text.toString())
        assertFalse(screen.binding.submitButton.isEnabled)
    }

    @Test
    fun backLeavesTheRecoveryForTheLoginInsteadOfClosingTheApp() {
        val activity = AppStart.openLanding()
        activity.findViewById<View>(app.R.id.login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(app.R.id.forgot_password_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals("unlogged/login?authCode={authCode}", host.navController.currentDestination?.route)
    }

    @Test
    fun theToolbarsLeadBackFromTheRecoveryToTheLoginThenTheLanding() {
        val activity = AppStart.openLanding()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun tap(view: View) { view.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        fun up() = AppStart.tapUp(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(app.R.id.toolbar))
        tap(activity.findViewById(app.R.id.login_button))
        tap(activity.findViewById(app.R.id.forgot_password_button))

        up()
        assertEquals("unlogged/login?authCode={authCode}", host.navController.currentDestination?.route)
        up()
        assertEquals("unlogged/home?authCode={authCode}", host.navController.currentDestination?.route)
        assertFalse(activity.isFinishing)
    }
}
