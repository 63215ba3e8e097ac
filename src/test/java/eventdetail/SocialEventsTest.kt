package eventdetail

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import api.endpoints.AccountApi
import api.endpoints.SocialEventApi
import api.response.ApiFactory
import account.accountGateway
import app.coroutines.DispatcherProvider
import app.home.fragmentFactory
import app.tracker.EventTracker
import attendeelist.PagedMemberStoreImpl
import com.google.android.material.textfield.TextInputLayout
import app.eventdetail.CtaViewData
import app.navigation.AppRouter
import app.eventdetail.EventDetailState
import brand.BrandResources
import java.time.Clock
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registration.EventRegistrationFragment
import registration.EventSubscribeViewModel
import registration.EventViewModelFactory
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigProvider
import result.Result
import zalviza.attendeelist.AttendeeListModule
import zalviza.attendeelist.AttendeeListViewModelFactory
import zalviza.attendeelist.AttendeesFragment

/**
 * Social events: a full event refuses a member's registration with the message naming its
 * size; she registers for another with a friend through the registration screen, then the event's
 * detail shows her booking with the unsubscribe button, and its attendee screen lists her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SocialEventsTest {

    private val backend = BackendApplication.backend
    private val resources: Resources get() = RuntimeEnvironment.getApplication().resources
    private val api get() = ServiceLocator.get(ApiFactory::class.java)
    private val dispatchers get() = ServiceLocator.get(DispatcherProvider::class.java)

    @Before
    fun logIn() {
        LoggedIn.login()
    }

    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value?.let { if (done(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer, last value $value")
    }

    private fun registrationFactory() = EventViewModelFactory(
        dispatchers, api.create(SocialEventApi::class.java), api.create(AccountApi::class.java),
        ServiceLocator.accountGateway(), ServiceLocator.get(BrandResources::class.java),
        ServiceLocator.get(RemoteConfigProvider::class.java), resources, ServiceLocator.get(Clock::class.java)
    )

    private fun subscribe(eventId: String, maxParticipants: Int): Result {
        val viewModel = registrationFactory().create(EventSubscribeViewModel::class.java)
        viewModel.subscribe(eventId, "Camille", "Martin", "0600000000", false, maxParticipants, emptyList())
        return viewModel.getResultLiveData().await { it != Result.Initial }
    }

    private fun AppCompatActivity.waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("$what: ${AppStart.texts(this)}", done())
    }

    /** The registration screen: her contact details, one friend added to the booking, then Book. */
    private fun registerWithAFriendThroughTheForm(eventId: String) {
        val activity = openTheRegistrationForm(eventId)
        activity.findViewById<TextView>(R.id.first_input).text = "Camille"
        activity.findViewById<TextView>(R.id.first_value).text = "Martin"
        activity.findViewById<TextView>(R.id.floating_value_forth).text = "0600000000"
        activity.addFriend("Jean", "Dupont")
        activity.waitUntil("the friend") { "Jean Dupont" in AppStart.texts(activity) }

        activity.findViewById<View>(R.id.reservation_wrapper).performClick()
        activity.waitUntil("the booking") { activity.isFinishing }
    }

    private fun AppCompatActivity.addFriend(firstName: String, lastName: String) {
        findViewById<TextInputLayout>(R.id.input_layout_first).editText!!.setText(firstName)
        findViewById<TextInputLayout>(R.id.input_layout_second).editText!!.setText(lastName)
        findViewById<View>(R.id.section_save_button).performClick()
    }

    private fun openTheRegistrationForm(eventId: String): AppCompatActivity {
        // Stored as the app's configuration sync stores the flags the backend serves (as strings).
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", mapOf("live_24_invite_friend" to true))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(EventRegistrationFragment::class.java) {
                EventRegistrationFragment(ServiceLocator.get(AppRouter::class.java), ServiceLocator.get(EventTracker::class.java), registrationFactory())
            }
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EventRegistrationFragment::class.java, bundleOf("id" to eventId)).commitNow()
        activity.waitUntil("the form") { "Wine tasting" in AppStart.texts(activity) }
        return activity
    }

    /** Two friends added one right after the other, before the screen has drawn the first, are both listed on the form. */
    @Test
    fun twoFriendsAddedOneRightAfterTheOtherAreBothListed() {
        val activity = openTheRegistrationForm("1")
        activity.addFriend("Jean", "Dupont")
        activity.addFriend("Marie", "Durand")
        activity.waitUntil("both friends") { AppStart.texts(activity).containsAll(listOf("Jean Dupont", "Marie Durand")) }
    }

    @Test
    fun aFullEventRefusesHerThenSheRegistersAndSeesHerBookingAndHerselfAmongTheAttendees() {
        val quiz = backend.state.event("2")
        val others = backend.state.members.values.filter { it.email != "camille@example.org" }.take(2)
        others.forEach { backend.state.attend(it, quiz, listOf("a friend")) }
        try {
            assertEquals(Result.Error(resources.getString(R.string.max_participants, 4)), subscribe("2", 4))
        } finally {
            others.forEach { backend.state.unattend(it, quiz) }
        }

        registerWithAFriendThroughTheForm("1")
        val camille = backend.state.members.values.single { it.email == "camille@example.org" }
        assertEquals(listOf(mapOf("firstName" to "Jean", "lastName" to "Dupont")), backend.state.event("1").attendees[camille.id])

        val detail = EventDetailViewModelFactory(
            dispatchers, api, ServiceLocator.accountGateway(), resources, ServiceLocator.get(Clock::class.java),
            ServiceLocator.get(RemoteConfigProvider::class.java)
        ).create(EventDetailViewModel::class.java)
        detail.loadEvent("1")
        val event = (detail.liveData.await { true } as EventDetailState.Success).event
        assertEquals("Wine tasting", event.title)
        assertEquals("Le Caveau", event.venueTitle)
        assertEquals(resources.getString(R.string.events_detail_booked_with_friends_xF, 1), event.banner?.title)
        assertEquals(CtaViewData.CtaButtonStyle.SECONDARY, event.cta?.style)
        assertEquals(resources.getString(R.string.events_detail_cta_group), event.cta?.text)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val module = AttendeeListModule(resources, api.create(SocialEventApi::class.java))
        val fragment = AttendeesFragment(
            ServiceLocator.get(AppRouter::class.java), ServiceLocator.get(RemoteConfigProvider::class.java),
            module.attendeeStore
        ) { AttendeeListViewModelFactory(dispatchers, module) }
        fragment.arguments = bundleOf("id" to "1")
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Camille" !in AppStart.texts(controller.get()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(AppStart.texts(controller.get()).toString(), "Camille" in AppStart.texts(controller.get()))
        // The list replaces the loading spinner (they stood side by side, beside the flipper).
        assertFalse(zalviza.attendeelist.databinding.FragmentAttendeesBinding.bind(fragment.requireView()).progress.isShown)
    }

    /** The events link opens the list in the main screen; a tap on an event opens its detail route there. */
    @Test
    fun aTapInTheEventListOpensTheEventWithTheMembersAttendingIt() {
        val wine = backend.state.event("1")
        backend.state.members.values.filter { it.email in setOf("camille@example.org", "louis@example.org") }
            .forEach { backend.state.attend(it, wine, emptyList()) }
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.zalviZaNavigation.createEventListIntent())
        try {
            assertEquals("social-events", LoggedIn.host(main).navController.currentDestination?.route)
            LoggedIn.waitForTexts(main, "Wine tasting")
            LoggedIn.tapText(main.window.decorView, "Wine tasting")
            LoggedIn.newIntent(main, shadowOf(main).nextStartedActivity)
            assertEquals("social-events/{id}/detail", LoggedIn.host(main).navController.currentDestination?.route)
            LoggedIn.waitForTexts(main, "Wine tasting", "Le Caveau", "Camille", "Louis")
            // The loaded event shows its detail page alone: the error page's retry button is not shown.
            assertFalse(LoggedIn.screen(main)!!.requireView().findViewById<View>(app.R.id.retry_button).isShown)
        } finally {
            LoggedIn.close()
        }
    }

    /** The server refuses her contact details: the booking stops with the error, she is not registered. */
    @Test
    fun refusedContactDetailsStopTheBooking() {
        backend.failing = Regex("PUT /account/contact_information")
        try {
            assertEquals(Result.Error(resources.getString(R.string.general_error)), subscribe("1", 4))
        } finally {
            backend.failing = null
        }
        assertFalse(LoggedIn.member("camille@example.org").id in backend.state.event("1").attendees)
    }

    /** The server refuses the event's registration command: the booking ends with the error, not as done. */
    @Test
    fun aRefusedRegistrationCommandEndsTheBookingWithTheError() {
        backend.failing = Regex("POST /command/product")
        try {
            assertEquals(Result.Error(resources.getString(R.string.general_error)), subscribe("1", 4))
        } finally {
            backend.failing = null
        }
    }

    /** A partner's event that asks for auto-login opens the partner's page with her auto-login token. */
    @Test
    fun aPartnerEventOpensItsPageWithHerAutoLoginToken() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.zalviZaNavigation.createEventListIntent())
        try {
            LoggedIn.waitForTexts(main, "Salsa evening")
            LoggedIn.tapText(main.window.decorView, "Salsa evening")
            val autoLogin = AppStart.start(shadowOf(main).nextStartedActivity) as AppCompatActivity
            autoLogin.waitUntil("the partner's page") { autoLogin.isFinishing }
            val page = shadowOf(autoLogin).nextStartedActivity.data!!
            assertEquals("https://partner.example.org/salsa", page.buildUpon().clearQuery().build().toString())
            assertEquals(LoggedIn.member("camille@example.org").id, backend.state.autologins[page.getQueryParameter("autologin_token")])
        } finally {
            LoggedIn.close()
        }
    }

    /** Booking from the event's page in the main screen brings her back to the event there: the app stays open. */
    @Test
    fun bookingFromTheEventPageReturnsToTheEventInTheMainScreen() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/social-events/1/detail"))
        try {
            LoggedIn.waitForTexts(main, "Wine tasting", "Le Caveau")
            main.findViewById<View>(R.id.primary_button).performClick()
            LoggedIn.newIntent(main, shadowOf(main).nextStartedActivity)
            LoggedIn.waitFor("the form") { main.findViewById<View>(R.id.reservation_wrapper)?.isShown == true }
            // The terms of sale sentence ends with the link the configuration serves (it ended with "terms of sale: ").
            val terms = (backend.state.configuration!!["social_events"] as Map<*, *>)["cgv"] as String
            assertTrue(AppStart.texts(main).toString(), AppStart.texts(main).any { it.endsWith("terms of sale: $terms") })
            // A finger on the address opens it (it was plain text).
            val sentence = main.findViewById<TextView>(R.id.first_field)
            val line = sentence.layout.getLineForOffset(sentence.text.length - 1)
            val x = sentence.totalPaddingLeft + sentence.layout.getPrimaryHorizontal(sentence.text.length - 1)
            val y = sentence.totalPaddingTop + (sentence.layout.getLineTop(line) + sentence.layout.getLineBottom(line)) / 2f
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { sentence.onTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
            shadowOf(main).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to terms, it.action to it.dataString) }
            main.findViewById<TextView>(R.id.first_input).text = "Camille"
            main.findViewById<TextView>(R.id.first_value).text = "Martin"
            main.findViewById<TextView>(R.id.floating_value_forth).text = "0600000000"
            main.findViewById<View>(R.id.reservation_wrapper).performClick()
            LoggedIn.waitFor("the booking") { LoggedIn.host(main).navController.currentDestination?.route == "social-events/{id}/detail" }

            assertFalse(main.isFinishing)
            assertTrue(backend.state.members.values.single { it.email == "camille@example.org" }.id in backend.state.event("1").attendees)
            // The page's banner says so (the page's own title view took the banner's title and emptied it).
            LoggedIn.waitForTexts(main, main.getString(R.string.events_detail_booked_xF))
        } finally {
            LoggedIn.close()
        }
    }

    /** Unregistering from the event's page: the dialog's confirm button (it showed no word) takes her off the event, whose others stay. */
    @Test
    fun unsubscribingFromTheEventPageTakesHerOffTheEvent() {
        val wine = backend.state.event("1")
        val (camille, louis) = listOf("camille@example.org", "louis@example.org").map(LoggedIn::member)
        listOf(camille, louis).forEach { backend.state.attend(it, wine, emptyList()) }
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/social-events/1/detail"))
        try {
            LoggedIn.waitForTexts(main, "Wine tasting", "Camille", "Louis")
            main.findViewById<View>(R.id.secondary_button).performClick()
            val dialog = { LoggedIn.screen(main)!!.childFragmentManager.fragments.firstOrNull { it is unsubscribe.UnsubscribeDialog }?.view }
            LoggedIn.waitFor("the confirmation") { dialog() != null }
            LoggedIn.tapText(dialog()!!, "Unsubscribe")
            LoggedIn.waitFor("she is off the event") { camille.id !in wine.attendees }
            assertEquals(listOf(louis.id), wine.attendees.keys.toList())
        } finally {
            LoggedIn.close()
        }
    }

    /** The attendee list's next page is read from the link the first page gives (its slashes and query were escaped into one path segment). */
    @Test
    fun theAttendeeListsNextPageComesFromTheFirstPagesLink() {
        val wine = backend.state.event("1")
        listOf("camille@example.org", "louis@example.org").map(LoggedIn::member).forEach { backend.state.attend(it, wine, emptyList()) }
        val store = PagedMemberStoreImpl(api.create(SocialEventApi::class.java), pageSize = 1)

        assertEquals(1, store.get("1").members!!.size)
        store.loadNextPage()

        val both = store.get("1")
        assertEquals(both.cause.toString(), setOf("Camille", "Louis"), both.members!!.map { it.nickname }.toSet())
    }
}
