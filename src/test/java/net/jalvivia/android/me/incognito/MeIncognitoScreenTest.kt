package net.jalvivia.android.me.incognito

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import api.endpoints.IncognitoService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.tracker.EventTracker
import com.google.android.material.switchmaterial.SwitchMaterial
import eligibility.EligibilityChecker
import incognito.presentation.IncognitoViewModelFactory
import incognito.remote.IncognitoRemoteDataSource
import incognito.repository.IncognitoRepository
import java.time.Clock
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * The Me tab's incognito card, wired as app/me/factory/MeFragmentFactory wires it, shows
 * the member's incognito time switched off; the switch turns incognito on at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MeIncognitoScreenTest {

    private val state = BackendApplication.backend.state

    private fun open(): AppCompatActivity {
        val injection = ServiceLocator
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(MeIncognitoFragment::class.java) {
                val service = injection.get(ApiFactory::class.java).create(IncognitoService::class.java)
                MeIncognitoFragment(injection.get(AppRouter::class.java), injection.get(EventTracker::class.java),
                    injection.get(RemoteConfigProvider::class.java)) {
                    IncognitoViewModelFactory(
                        injection.get(DispatcherProvider::class.java),
                        IncognitoRepository(service, injection.get(EligibilityChecker::class.java), activity.resources,
                            injection.get(Clock::class.java)),
                        IncognitoRemoteDataSource(service)
                    )
                }
            }
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MeIncognitoFragment::class.java, null)
            .commitNow()
        return activity
    }

    private fun View.switch(): SwitchMaterial? =
        this as? SwitchMaterial ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).switch() } }

    private fun AppCompatActivity.waitForSwitch(checked: Boolean): SwitchMaterial {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val switch = window.decorView.switch()
            if (switch != null && switch.isShown && switch.isChecked == checked) return switch
            Thread.sleep(20)
        }
        throw AssertionError("no incognito switch ${if (checked) "on" else "off"}: ${AppStart.texts(this)}")
    }

    @Test
    fun theSwitchTurnsTheMembersIncognitoTimeOn() {
        LoggedIn.loginThroughApi()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        assertFalse(camille.incognito)

        val activity = open()
        activity.waitForSwitch(checked = false).performClick()
        activity.waitForSwitch(checked = true)
        // The switch shows the new state at once; the backend hears of it when the call ends.
        val deadline = System.currentTimeMillis() + 10_000
        while (!camille.incognito && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(camille.incognito)
    }
}
