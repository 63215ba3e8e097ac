package profile.member

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * View a member profile (job 17): the router's display intent opens profile-display/{aboId} in
 * MainActivity; the member's name and details show, the visit reaches the backend, and the bar's
 * like is held there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileFullMemberFragmentTest {

    private val state = BackendApplication.backend.state

    @Test
    fun aMembersProfileShowsHerDetailsAndTakesALike() {
        val session = state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val louis = state.members.values.single { it.email == "louis@example.org" }

        val intent = ServiceLocator.get(AppRouter::class.java).displayNavigation
            .createDisplayIntent(louis.id.toString(), "PFP")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.waitFor { AppStart.texts(main).containsAll(listOf("Louis", "Cook, cyclist, bad at crosswords.")) }
        main.waitFor { state.interactions(louis, "visits", "received").any { it.first == camille.id } }

        val like = main.findViewById<View>(R.id.profileInteractionsLike)
        main.waitFor { like.isEnabled }
        like.performClick()
        main.waitFor { state.interactions(louis, "favorites", "received").any { it.first == camille.id } }
        assertTrue(!like.isEnabled)
    }

    private fun AppCompatActivity.waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("not on screen: ${AppStart.texts(this)}", condition())
    }
}
