package net.jalvivia.android.app.home

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.settings.alerts.SettingsAlertsFragment
import app.settings.screen.LoginFragment
import genderchange.GenderChangeFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.R

/**
 * The settings host (jobs 40-42): the account links of the app's router open their screens in
 * SettingsActivity's graph, each screen built by the host's fragment providers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SettingsActivityTest {

    private fun open(intent: Intent): Fragment? {
        val activity = AppStart.start(intent) as SettingsActivity
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun theAccountLinksOpenTheirScreens() {
        LoggedIn.start()
        val account = LoggedIn.router.account

        assertTrue(open(account.createProfileIntent()) is LoginFragment)
        assertTrue(open(account.createHelpIntent()) is SettingsAlertsFragment)
        assertTrue(open(account.createSettingsIntent()) is GenderChangeFragment)
    }

    @Test
    fun thePasswordFormShowsItsWordsAndChangesThePassword() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createProfileIntent())
        LoggedIn.waitForTexts(activity, "Password", "Change my password")
        val root = activity.window.decorView
        fun field(id: Int, hint: String, text: String) = root.findViewById<EditText>(id).also {
            assertEquals(hint, it.hint.toString())
            it.setText(text)
        }

        field(R.id.email_input, "E-mail address", "camille@example.org")
        field(R.id.old_password_input, "Current password", "camille-pass")
        field(R.id.new_password_input, "New password", "camille-new")
        field(R.id.confirm_password_input, "Confirm the new password", "camille-new")
        LoggedIn.tapText(root, "Change my password")

        LoggedIn.waitForTexts(activity, "Your password is changed")
        assertEquals("camille-new", LoggedIn.member("camille@example.org").password)
    }

    @Test
    fun theSuspensionScreenLeadsBack() {
        LoggedIn.start()
        val activity = AppStart.start(LoggedIn.router.account.createPremiumIntent())
        AppStart.tapUp(activity.findViewById(R.id.toolbar))
        assertTrue(activity.isFinishing)
    }
}
