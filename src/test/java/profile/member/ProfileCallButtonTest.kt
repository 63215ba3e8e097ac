package profile.member

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.CallActivity
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 32 from a match's profile: with calls open between the two and the match online, the bar's
 * call button shows and opens the call screen on that member (CREATE_CALL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileCallButtonTest {

    private val state = BackendApplication.backend.state

    @Test
    fun theCallButtonOfAMatchsProfileOpensTheCallToHer() {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        val camille = state.members.values.single { it.nickname == "Camille" }
        val louis = state.members.values.single { it.nickname == "Louis" }
        state.interact(camille, "favorites", null, louis)
        state.interact(louis, "favorites", null, camille)
        state.videoCalls.consents += listOf(camille.id to louis.id, louis.id to camille.id)
        louis.lastSeen = state.now()
        AppStart.runLauncher()

        val intent = ServiceLocator.get(AppRouter::class.java).displayNavigation.createDisplayIntent(louis.id.toString(), "PFP")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val access = { main.findViewById<Toolbar>(R.id.profileFullMemberToolbar)?.menu?.findItem(R.id.access) }
        val deadline = System.currentTimeMillis() + 10_000
        while (access()?.isVisible != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(access()!!.isVisible)

        access()!!.actionView!!.findViewById<View>(R.id.camera_button).performClick()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(CallActivity::class.java.name, AppStart.app.packageManager.resolveActivity(call, 0)?.activityInfo?.name)
        assertEquals("${louis.id}", call.getStringExtra("net.jalvivia.android.intent.extra.member.id"))
    }
}
