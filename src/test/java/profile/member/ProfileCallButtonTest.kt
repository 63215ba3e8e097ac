package profile.member

import android.view.View
import androidx.appcompat.widget.Toolbar
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.CallActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A call from a match's profile: with calls open between the two and the match online, the bar's
 * call button shows and opens the call screen on that member (CREATE_CALL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileCallButtonTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theCallButtonOfAMatchsProfileOpensTheCallToHer() {
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.callMatches(camille, louis)
        louis.lastSeen = state.now()
        LoggedIn.start()

        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDisplayIntent(louis.id.toString(), "PFP"))
        val access = { main.findViewById<Toolbar>(R.id.profileFullMemberToolbar)?.menu?.findItem(R.id.access) }
        LoggedIn.waitFor("the call button is offered") { access()?.isVisible == true }

        access()!!.actionView!!.findViewById<View>(R.id.camera_button).performClick()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(CallActivity::class.java.name, AppStart.app.packageManager.resolveActivity(call, 0)?.activityInfo?.name)
        assertEquals("${louis.id}", call.getStringExtra("net.jalvivia.android.intent.extra.member.id"))
    }
}
