package net.jalvivia.android.app.home

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.settings.alerts.SettingsAlertsFragment
import app.settings.screen.LoginFragment
import genderchange.GenderChangeFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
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
}
