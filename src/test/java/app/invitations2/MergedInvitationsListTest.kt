package app.invitations2

import android.view.View
import android.widget.TextView
import inbox.invitations.onboarding.InboxInvitationsOnboardingDialogFragment
import app.counters.ui.InteractionsFragment
import app.counters.ui.InvitationsTab
import app.invitations.card.InboxInvitationCardFragment
import app.invitations.card.RelationCardFragment
import app.prefs.SharedPreferencesProvider
import inbox.contactfilter.InvitationsContactFilterPromoState
import invitations.R
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig

/**
 * Merged invitations tab: with the super messages and invitations merged, the received
 * invitations link opens the interactions screen on the merged tab, which shows the first
 * invitation as a card; declining it deletes the thread at the backend replacement and counts
 * towards the contact filter promo, replying opens the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MergedInvitationsListTest {

    private val state = LoggedIn.state
    private fun member(email: String) = LoggedIn.member(email)
    private val camille = member("camille@example.org")
    private val louis = member("louis@example.org")
    private fun waitFor(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)

    @After
    fun close() = LoggedIn.close()

    /** [from] writes to Camille; she opens the received invitations link with the tabs merged. */
    private fun openMergedTab(from: String, type: String, text: String): Pair<MainActivity, MergedInvitationsListFragment> {
        state.send(member(from), camille, type, text, "mail")
        LoggedIn.start()
        ServiceLocator.get(RemoteConfig::class.java).setOverrides(
            "feature-flip", mapOf("h2l_merge_galbeza_invitations" to true, "invitations_profile_full" to true)
        )
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.invitationReceived())
        waitFor("the interactions screen opens") { LoggedIn.screen(main) is InteractionsFragment }
        val interactions = LoggedIn.screen(main) as InteractionsFragment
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

    /** With the last invitation declined, the empty page says so and its button opens the inbox. */
    @Test
    fun theEmptyPageAfterTheLastDeclineOpensTheInbox() {
        val (main, merged) = openMergedTab("louis@example.org", "text", "Would you like a coffee?")
        merged.card().requireView().findViewById<View>(R.id.invitation_decline).performClick()

        val flipper = merged.requireView().findViewById<android.widget.ViewFlipper>(R.id.view_flipper)
        waitFor("the empty page shows") { flipper.displayedChild == MergedInvitationsListFragment.FLIPPER_EMPTY }
        assertEquals("You have no invitation yet.", flipper.currentView.findViewById<TextView>(R.id.Z6).text.toString())
        LoggedIn.tapText(flipper.currentView, "Go to my messages")
        assertEquals("/inbox/list", shadowOf(main).nextStartedActivity.data?.path)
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
     * Invitations onboarding: the merged invitations screen opened with its onboarding
     * argument shows the onboarding dialog, with the count of invitations the backend holds.
     */
    @Test
    fun theOnboardingDialogShowsTheInvitationsCountWhenAsked() {
        state.send(louis, camille, "text", "Would you like a coffee?", "mail")
        LoggedIn.start()
        val host = LoggedIn.host(LoggedIn.openMain(null))
        val merged = host.navController.graph.findNode("inbox/invitation/{threadId}")!!
        host.navController.navigate(merged.id, MergedInvitationsListFragment.createArguments(withOnBoarding = true).apply { putString("threadId", "") })

        waitFor("the onboarding dialog shows the count") {
            (host.childFragmentManager.findFragmentByTag("onboarding-invitation") as? InboxInvitationsOnboardingDialogFragment)
                ?.view?.findViewById<TextView>(R.id.message)?.text?.isNotEmpty() == true
        }
        val dialog = host.childFragmentManager.findFragmentByTag("onboarding-invitation") as InboxInvitationsOnboardingDialogFragment
        assertEquals("1 invitation", dialog.requireView().findViewById<TextView>(R.id.message).text.toString())
    }
}
