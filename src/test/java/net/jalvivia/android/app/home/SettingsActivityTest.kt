package net.jalvivia.android.app.home

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import app.settings.alerts.SettingsAlertsFragment
import app.settings.screen.LoginFragment
import genderchange.GenderChangeFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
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
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()
        val account = ServiceLocator.get(AppRouter::class.java).account

        assertTrue(open(account.createProfileIntent()) is LoginFragment)
        assertTrue(open(account.createHelpIntent()) is SettingsAlertsFragment)
        assertTrue(open(account.createSettingsIntent()) is GenderChangeFragment)
    }
}
