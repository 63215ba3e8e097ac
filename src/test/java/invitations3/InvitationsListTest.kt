package invitations3

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import api.response.TokenStore
import fragmentfactory.ServerSideAccessibilityFragmentMapper
import invitations.R
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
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
 * Job 29 (handle received invitations): the invitations list, built by the logged-in host's
 * fragment factory, shows the first message another member sent; declining it reaches the backend
 * replacement, replying opens the conversation with that member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class InvitationsListTest {

    private val state = BackendApplication.backend.state
    private fun member(email: String) = state.members.values.single { it.email == email }
    private val camille = member("camille@example.org")
    private val louis = member("louis@example.org")

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Louis writes to Camille first; Camille opens her received invitations. */
    private fun open(): AppCompatActivity {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        state.send(louis, camille, "text", "Would you like a coffee?", "mail")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory =
            ServerSideAccessibilityFragmentMapper.buildFactory(activity, ServiceLocator)
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, InvitationsListFragment::class.java, null)
            .commitNow()
        waitFor("the invitation is shown") { "Would you like a coffee?" in AppStart.texts(activity) }
        assertTrue("Louis" in AppStart.texts(activity))
        return activity
    }

    @Test
    fun aDeclinedInvitationReachesTheBackendAndLeavesTheList() {
        val activity = open()
        val thread = state.threadWith(camille.id, louis.id)!!
        activity.findViewById<android.view.View>(R.id.invitation_decline).performClick()

        waitFor("the backend holds the decline") { camille.id in thread.declinedBy }
        waitFor("the list is reloaded without it") {
            activity.getString(R.string.invitations_empty) in AppStart.texts(activity)
        }
    }

    @Test
    fun replyingOpensTheConversationWithTheSender() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.invitation_reply).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("inbox/thread/${louis.id}", started.data?.path?.removePrefix("/")?.substringBefore("?"))
    }
}
