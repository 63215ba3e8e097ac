package invitations3

import androidx.appcompat.app.AppCompatActivity
import fragmentfactory.ServerSideAccessibilityFragmentMapper
import invitations.R
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Handle received invitations: the invitations list, built by the logged-in host's
 * fragment factory, shows the first message another member sent; declining it reaches the backend
 * replacement, replying opens the conversation with that member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class InvitationsListTest {

    private val state = LoggedIn.state
    private val camille = LoggedIn.member("camille@example.org")
    private val louis = LoggedIn.member("louis@example.org")
    private fun waitFor(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)

    /** Louis writes to Camille first; Camille opens her received invitations. */
    private fun open(): AppCompatActivity {
        LoggedIn.login()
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

    /** [count] more members of Nantes (Member0, Member1...), registered at the backend, who seek women. */
    private fun newMembers(count: Int) = (0 until count).map {
        state.register(mapOf("email" to "member$it@example.org", "password" to "member-pass", "nickname" to "Member$it"),
            mapOf("gender" to "M", "gender_search" to "F", "birth_date" to "1990-01-01", "place_id" to 44109)).first
    }

    /** More invitations than the first page holds: the title counts all of them (it counted those of the page). */
    @Test
    fun theTitleCountsTheInvitationsBeyondTheFirstPage() {
        newMembers(24).forEach { state.send(it, camille, "text", "Hello from ${it.nickname}", "mail") }
        val activity = open()
        assertEquals(activity.resources.getQuantityString(R.plurals.invitations_list_title, 25, 25),
            activity.findViewById<android.widget.TextView>(R.id.invitations_title).text.toString())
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

    /** A decline the backend fails says so and leaves the invitation listed; declined again, it leaves the list. */
    @Test
    fun aFailedDeclineLeavesTheInvitationListed() {
        val activity = open()
        val thread = state.threadWith(camille.id, louis.id)!!
        BackendApplication.backend.failing = Regex("POST /inbox/threads/.*/decline")
        try {
            activity.findViewById<android.view.View>(R.id.invitation_decline).performClick()
            waitFor("the failure is told") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.general_error) }
        } finally {
            BackendApplication.backend.failing = null
        }
        assertTrue("Would you like a coffee?" in AppStart.texts(activity))

        activity.findViewById<android.view.View>(R.id.invitation_decline).performClick()
        waitFor("the backend holds the decline") { camille.id in thread.declinedBy }
    }

    @Test
    fun replyingOpensTheConversationWithTheSender() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.invitation_reply).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("inbox/thread/${louis.id}", started.data?.path?.removePrefix("/")?.substringBefore("?"))
        assertEquals("INVITATION_INBOX", started.data?.getQueryParameter("event_origin"))
    }

    /** The sent invitations link opens, in the main screen, the list of the members Camille wrote to first. */
    @Test
    fun theSentInvitationsLinkListsTheMemberSheWroteTo() {
        state.send(camille, louis, "text", "Shall we meet on Friday?", "mail")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.invitationsSent())
        try {
            assertEquals("inbox/invitations/sent", LoggedIn.host(main).navController.currentDestination?.route)
            LoggedIn.waitForTexts(main, "Louis")
        } finally {
            LoggedIn.close()
        }
    }

    /** More sent invitations than a page holds: scrolled to its end, the list loads the next page once, in order. */
    @Test
    fun theSentInvitationsListLoadsItsNextPageAtItsEnd() {
        newMembers(25).forEach { state.send(camille, it, "text", "Hello ${it.nickname}", "mail") }
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.invitationsSent())
        try {
            val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(inbox2.R.id.inbox_threads_list)
            waitFor("the first page is listed") { list.adapter?.itemCount == 20 }
            list.scrollBy(0, 100_000)
            waitFor("the next page is listed") { list.adapter?.itemCount == 25 }
            list.scrollBy(0, 100_000)
            LoggedIn.waitForTexts(main, "Member0")
            assertEquals(25, list.adapter?.itemCount)
            assertEquals("Member0", AppStart.texts(main).last { it.startsWith("Member") })
        } finally {
            LoggedIn.close()
        }
    }

    /** With no invitation sent, the sent invitations screen says that there is none yet. */
    @Test
    fun withNoInvitationSentTheScreenSaysSo() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.invitationsSent())
        try {
            LoggedIn.waitForTexts(main, main.getString(app.R.string.inbox_empty))
        } finally {
            LoggedIn.close()
        }
    }
}
