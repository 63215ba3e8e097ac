package inbox2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import account.accountGateway
import api.endpoints.AccountApi
import api.endpoints.RightsService
import api.response.ApiFactory
import app.async.GarleTiaViewModel
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.reactivation.ReactivatedPassDialog
import app.subscriptions.DefaultRightChecker
import app.tracker.EventTracker
import date.RemainingTimeFormatterImpl
import eligibility.EligibilityChecker
import endpoints.AccountStateApi
import inbox.threads.store.ServiceThreadsStore
import java.time.Clock
import locator.ServiceLocator
import navigation.AccountNavigation
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.ThreadsService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import obtetro.ObteTroComponent
import observe.events.EventBus
import java.time.Duration
import net.jalvivia.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * Read the inbox: the inbox tab, wired as app/home/InboxProvider wires it, lists the
 * conversations of the backend replacement (not the invitations still waiting for a reply), and a
 * tap on a row opens that conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class InboxScreenTest {

    private val state = LoggedIn.state
    private fun member(email: String) = LoggedIn.member(email)

    @Before
    fun logIn() {
        LoggedIn.login()
        val camille = member("camille@example.org")
        state.send(member("louis@example.org"), camille, "text", "Hello Camille", "mail")
        state.send(camille, member("louis@example.org"), "text", "Hi Louis, how are you?", "mail")
        state.send(member("hugo@example.org"), camille, "text", "Coffee?", "mail")
    }

    @After
    fun close() = LoggedIn.close()

    /** Camille's main screen on the inbox tab, once her messaging socket has logged in. */
    private fun openMainOnInbox(): MainActivity = LoggedIn.withSocketLoggedIn {
        LoggedIn.start()
        LoggedIn.openMain(LoggedIn.router.inboxNavigation.inbox())
    }

    private fun open(): AppCompatActivity {
        val injection = ServiceLocator
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(InboxFragment::class.java) {
                val apiFactory = injection.get(ApiFactory::class.java)
                val remoteConfig = injection.get(RemoteConfigProvider::class.java)
                val dispatchers = injection.get(DispatcherProvider::class.java)
                val eligibility = injection.get(EligibilityChecker::class.java)
                val threadsStore = ServiceThreadsStore { apiFactory.create(ThreadsService::class.java).getThreads(true, it) }
                val component = ObteTroComponent(
                    apiStore = threadsStore,
                    activator = DefaultRightChecker(apiFactory.create(RightsService::class.java),
                        "bal_acknowledgment_reading_use", "BAL_ACKNOWLEDGMENT_READING_USE"),
                    eligibilityChecker = eligibility,
                    remoteConfig = remoteConfig,
                    resources = activity.resources
                )
                val garleTia = GarleTiaViewModel(dispatchers, activity.resources, injection.accountGateway(), eligibility, remoteConfig)
                InboxFragment(
                    dispatcherProvider = dispatchers,
                    apiFactory = apiFactory,
                    eventBus = injection.get(EventBus::class.java),
                    whatsNewEventBus = Unit,
                    viewModelFactory = {
                        InboxViewModelFactory(component, threadsStore, dispatchers, apiFactory.create(InvitationsService::class.java),
                            garleTia, RemainingTimeFormatterImpl(activity.resources, injection.get(Clock::class.java)),
                            AccountNavigation(apiFactory.create(AccountStateApi::class.java), apiFactory.create(AccountApi::class.java)))
                    },
                    remoteConfigProvider = remoteConfig,
                    appRouter = injection.get(AppRouter::class.java),
                    threadsStore = threadsStore,
                    threadsRefresher = threadsStore,
                    countersStore = injection.get(CountersStore::class.java),
                    consentTracker = injection.get(EventTracker::class.java),
                    clock = injection.get(Clock::class.java),
                    preferencesProvider = injection.get(SharedPreferencesProvider::class.java),
                    eligibilityChecker = eligibility,
                    blockStore = injection.get(ServiceBlockStore::class.java),
                    eventTracker = injection.get(EventTracker::class.java)
                )
            }
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, InboxFragment::class.java, null)
            .commitNow()
        return activity
    }


    private fun View.shows(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /** While her pass no longer renews, the inbox's reactivation breaker turns the renewal back on and says so, still after a rotation. */
    @Test
    fun theInboxBreakerReactivatesThePass() {
        val pass = LoggedIn.givePass("cancelled")
        val main = openMainOnInbox()

        LoggedIn.waitForTexts(main, "Reactivate my pass")
        LoggedIn.tapText(main.window.decorView, "Reactivate my pass")
        LoggedIn.waitFor("the reactivation") { pass["auto_renewal"] == "activated" }

        // The dialog that tells her so is restored after a rotation.
        fun FragmentManager.showsReactivated(): Boolean =
            fragments.any { it is ReactivatedPassDialog || it.childFragmentManager.showsReactivated() }
        LoggedIn.waitFor("the reactivated pass dialog") { main.supportFragmentManager.showsReactivated() }
        assertTrue(LoggedIn.recreate(main).supportFragmentManager.showsReactivated())
    }

    @Test
    fun theInboxListsTheConversationsAndATapOpensOne() {
        val activity = open()

        val texts = LoggedIn.waitForTexts(activity, "Louis", "Hi Louis, how are you?")
        assertFalse("Hugo" in texts)

        val list = activity.findViewById<RecyclerView>(R.id.inbox_threads_list)
        (0 until list.childCount).map(list::getChildAt).first { row -> row.shows("Louis") }.performClick()
        val opened = shadowOf(AppStart.app).nextStartedActivity
        assertEquals("/inbox/thread/${member("louis@example.org").id}", opened.data?.path)
    }

    /** A thread where it is camille's turn to answer shows its end image (the row's flipper held no page). */
    @Test
    fun aThreadAwaitingAnAnswerShowsItsEndImage() {
        state.send(member("louis@example.org"), member("camille@example.org"), "text", "Fine, and you?", "mail")
        val activity = open()
        LoggedIn.waitForTexts(activity, "Louis", "Fine, and you?")

        val list = activity.findViewById<RecyclerView>(R.id.inbox_threads_list)
        val row = (0 until list.childCount).map(list::getChildAt).first { it.shows("Louis") }
        val endImage = bindings.ProfileHeaderBinding.bind(row).flipper
        assertEquals(View.VISIBLE, endImage.visibility)
        assertTrue((endImage.currentView as? ImageView)?.drawable != null)
    }

    /**
     * With the read receipts of a pass, camille's last message shows as read on Hugo's row, whom she answered and who
     * read it, and not on Louis's row, who has not read hers yet (the read receipt showed on both).
     */
    @Test
    fun aSentMessageShowsItsReadReceiptOnlyOnceTheMemberReadIt() {
        LoggedIn.givePass("activated")
        val hugo = member("hugo@example.org")
        state.send(member("camille@example.org"), hugo, "text", "Sure, when?", "mail")
        state.read(hugo, state.threadWith(hugo.id, member("camille@example.org").id)!!.id, null)
        val activity = open()
        LoggedIn.waitForTexts(activity, "Louis", "Hugo", "Sure, when?")

        val list = activity.findViewById<RecyclerView>(R.id.inbox_threads_list)
        fun endImage(nickname: String) = bindings.ProfileHeaderBinding.bind((0 until list.childCount).map(list::getChildAt).first { it.shows(nickname) }).flipper
        assertEquals(View.VISIBLE, endImage("Hugo").visibility)
        assertEquals(0, endImage("Hugo").displayedChild)
        assertEquals(View.GONE, endImage("Louis").visibility)
    }

    /** Louis answers while camille has the inbox open: his row shows his new message (the list reloaded only on start). */
    @Test
    fun aMessageArrivingWhileTheInboxIsOpenShowsInItsRow() {
        val main = openMainOnInbox()
        LoggedIn.waitForTexts(main, "Louis", "Hi Louis, how are you?")
        LoggedIn.waitForQuiet() // a threads answer still on its way would overwrite the pushed message

        state.send(member("louis@example.org"), member("camille@example.org"), "text", "Fine, and you?", "mail")
        LoggedIn.waitForTexts(main, "Louis", "Fine, and you?", step = Duration.ofMillis(20))
    }

    /** Louis likes camille while she has the inbox open: the likes tab's badge counts it (the bar read the counters only on resume). */
    @Test
    fun aLikeArrivingWhileTheInboxIsOpenShowsOnTheLikesTab() {
        val main = openMainOnInbox()
        val badge = main.findViewById<TextView>(net.jalvivia.android.bottomnavigationview.R.id.interactionsTabNotificationTextView)
        // Hugo's invitation is counted there first.
        LoggedIn.waitFor("the likes tab shows 1") { badge.isShown && badge.text.toString() == "1" }
        LoggedIn.waitForQuiet() // a counters answer still on its way would overwrite the pushed count

        state.interact(member("louis@example.org"), "favorites", null, member("camille@example.org"))
        LoggedIn.waitFor("the likes tab shows 2", Duration.ofMillis(20)) { badge.text.toString() == "2" }
    }

    /** Louis answers while camille is on the Me tab: the inbox tab's badge counts his conversation (the pushed conversation counter reached no store). */
    @Test
    fun aMessageArrivingOnAnotherTabShowsOnTheInboxTab() {
        val main = LoggedIn.withSocketLoggedIn {
            LoggedIn.start()
            LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/manage"))
        }
        val badge = main.findViewById<TextView>(net.jalvivia.android.bottomnavigationview.R.id.inboxTabNotificationTextView)
        LoggedIn.waitFor("the inbox tab shows") { main.findViewById<View>(net.jalvivia.android.bottomnavigationview.R.id.inboxTab).isShown }
        LoggedIn.waitForQuiet() // a counters answer still on its way would overwrite the pushed count

        state.send(member("louis@example.org"), member("camille@example.org"), "text", "Fine, and you?", "mail")
        LoggedIn.waitFor("the inbox tab shows 1", Duration.ofMillis(20)) { badge.isShown && badge.text.toString() == "1" }
    }
}
