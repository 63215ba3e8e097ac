package app.invitations2

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import api.response.TokenStore
import inbox.invitations.onboarding.InboxInvitationsOnboardingDialogFragment
import app.counters.ui.InteractionsFragment
import app.counters.ui.InvitationsTab
import app.invitations.card.InboxInvitationCardFragment
import app.invitations.card.RelationCardFragment
import app.prefs.SharedPreferencesProvider
import inbox.contactfilter.InvitationsContactFilterPromoState
import app.navigation.AppRouter
import invitations.R
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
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
import remoteconfig.RemoteConfig

/**
 * Job 29 (merged invitations tab): with the super messages and invitations merged, the received
 * invitations link opens the interactions screen on the merged tab, which shows the first
 * invitation as a card; declining it deletes the thread at the backend replacement and counts
 * towards the contact filter promo, replying opens the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MergedInvitationsListTest {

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

    /** [from] writes to Camille; she opens the received invitations link with the tabs merged. */
    private fun openMergedTab(from: String, type: String, text: String): Pair<MainActivity, MergedInvitationsListFragment> {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        state.send(member(from), camille, type, text, "mail")
        AppStart.runLauncher()
        ServiceLocator.get(RemoteConfig::class.java).setOverrides(
            "feature-flip", mapOf("h2l_merge_galbeza_invitations" to true, "invitations_profile_full" to true)
        )
        val link = ServiceLocator.get(AppRouter::class.java).photoNavigation.invitationReceived()
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        waitFor("the interactions screen opens") { host.childFragmentManager.primaryNavigationFragment is InteractionsFragment }
        val interactions = host.childFragmentManager.primaryNavigationFragment as InteractionsFragment
        waitFor("the merged tab shows a card") {
            (interactions.childFragmentManager.findFragmentByTag(InvitationsTab.ALL_INVITATIONS.name) as? MergedInvitationsListFragment)
                ?.childFragmentManager?.fragments?.any { it.tag?.startsWith("card_") == true } == true
        }
        return main to interactions.childFragmentManager.findFragmentByTag(InvitationsTab.ALL_INVITATIONS.name) as MergedInvitationsListFragment
    }

    /** The declines counted towards the contact filter promo, as the screen stores them. */
    private fun declinedCount() = InvitationsContactFilterPromoState {
        ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("invitations_contact_filter_promo_state_name")
    }.declinedCount

    private fun MergedInvitationsListFragment.card() = childFragmentManager.fragments.single { it.tag?.startsWith("card_") == true }

    @Test
    fun aDeclinedInvitationCardDeletesTheThreadAtTheBackend() {
        val (main, merged) = openMergedTab("louis@example.org", "text", "Would you like a coffee?")
        assertTrue(merged.card() is InboxInvitationCardFragment)
        assertTrue("Would you like a coffee?" in AppStart.texts(main))

        merged.card().requireView().findViewById<View>(R.id.invitation_decline).performClick()
        waitFor("the backend deleted the thread") { state.threadWith(camille.id, louis.id) == null }
        waitFor("the card is gone") { "Would you like a coffee?" !in AppStart.texts(main) }
        assertEquals(1, declinedCount())
    }

    @Test
    fun replyingToTheCardOpensTheConversationWithTheSender() {
        val (main, merged) = openMergedTab("louis@example.org", "text", "Would you like a coffee?")
        merged.card().requireView().findViewById<View>(R.id.invitation_reply).performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals("inbox/thread/${louis.id}", started.data?.path?.removePrefix("/")?.substringBefore("?"))
    }

    /** A super message gets the relation card; declining it deletes the thread but is not counted for the promo. */
    @Test
    fun aSuperMessageShowsTheRelationCardAndItsDeclineIsNotCounted() {
        val hugo = member("hugo@example.org")
        val (_, merged) = openMergedTab("hugo@example.org", "super_message", "Hello from Hugo")
        assertTrue(merged.card() is RelationCardFragment)

        merged.card().requireView().findViewById<View>(R.id.invitation_decline).performClick()
        waitFor("the backend deleted the thread") { state.threadWith(camille.id, hugo.id) == null }
        assertEquals(0, declinedCount())
    }

    /**
     * Job 29 (invitations onboarding): the merged invitations screen opened with its onboarding
     * argument shows the onboarding dialog, with the count of invitations the backend holds.
     */
    @Test
    fun theOnboardingDialogShowsTheInvitationsCountWhenAsked() {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        state.send(louis, camille, "text", "Would you like a coffee?", "mail")
        AppStart.runLauncher()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        val merged = host.navController.graph.findNode("inbox/invitation/{threadId}")!!
        host.navController.navigate(merged.id, MergedInvitationsListFragment.createArguments(withOnBoarding = true).apply { putString("threadId", "") })

        waitFor("the onboarding dialog shows the count") {
            (host.childFragmentManager.findFragmentByTag("onboarding-invitation") as? InboxInvitationsOnboardingDialogFragment)
                ?.view?.findViewById<TextView>(R.id.message)?.text?.isNotEmpty() == true
        }
        val dialog = host.childFragmentManager.findFragmentByTag("onboarding-invitation") as InboxInvitationsOnboardingDialogFragment
        assertEquals("Invitations count 1", dialog.requireView().findViewById<TextView>(R.id.message).text.toString())
    }
}
