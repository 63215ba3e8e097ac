package me.fragment

import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import account.accountGateway
import api.endpoints.AccountApi
import api.endpoints.ContactFilterApi
import api.response.ApiFactory
import app.counters.CountersStore
import app.coroutines.DispatcherProvider
import app.flags.FeatureToggles
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker
import brand.BrandResources
import contactfilter5.CoachmarkStore
import contactfilter5.ContactFilterAccessHolder
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.LocalDate
import java.time.Period
import live.store.LiveStore
import locator.ServiceLocator
import net.jalvivia.android.app.screen.fragments.universes.MeCardsFragment
import login.LoginEvents
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import observe.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import promo.ProductPromoStore
import remoteconfig.RemoteConfigProvider

/**
 * The Me tab: with a session, MeFragment shows the member's card from /members/me,
 * nickname and age, and its cards, built as the tab's provider (app/home/MeFragmentProvider) builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MeFragmentTest {

    @Test
    fun theMeTabShowsTheMembersNicknameAndAge() {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        LoggedIn.loginThroughApi()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
        val eligibilityChecker = ServiceLocator.get(EligibilityChecker::class.java)
        val clock = ServiceLocator.get(Clock::class.java)
        val me = MeFragment(
            ServiceLocator.get(AppRouter::class.java),
            ServiceLocator.get(EventTracker::class.java),
            {
                MeViewModelFactory(
                    ServiceLocator.get(DispatcherProvider::class.java),
                    apiFactory,
                    ServiceLocator.get(CountersStore::class.java),
                    MeMembersService(apiFactory.create(MembersService::class.java)),
                    ProductPromoStore(ServiceLocator.accountGateway(), activity.resources, eligibilityChecker, remoteConfig),
                    ContactFilterAccessHolder(remoteConfig, eligibilityChecker, apiFactory.create(ContactFilterApi::class.java)),
                    clock
                )
            },
            remoteConfig,
            ServiceLocator.get(EventTracker::class.java),
            apiFactory,
            ServiceLocator.get(FeatureToggles::class.java),
            ServiceLocator.get(LoginEvents::class.java),
            ServiceLocator.get(CountersStore::class.java),
            ServiceLocator.get(BrandResources::class.java),
            clock,
            ServiceLocator.get(DispatcherProvider::class.java),
            CoachmarkStore {
                ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("coachmark_contact_me_filter_access_state_name")
            },
            ServiceLocator.get(LiveStore::class.java),
            ServiceLocator.get(EventBus::class.java),
            eligibilityChecker,
            apiFactory.create(AccountApi::class.java)
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()

        val card = me.binding.cardBinding
        val deadline = System.currentTimeMillis() + 10_000
        while (card.textView.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val age = Period.between(LocalDate.of(1991, 3, 14), LocalDate.now(clock)).years
        assertEquals("Camille, $age", card.textView.text.toString())

        // The Me cards (MeCardsFragment, its cards built by app/me/factory/MeFragmentFactory): the
        // super-message card shows the quota left on the backend.
        val galbeza = me.requireView().findViewById<ViewGroup>(app.R.id.me_cards_galbeza)
        val remaining = { ((galbeza.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? TextView)?.takeIf { it.isShown }?.text?.toString() }
        val until = System.currentTimeMillis() + 10_000
        while (remaining() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val left = BackendApplication.backend.state.members.values.first { it.nickname == "Camille" }.superMessages
        assertEquals("$left super messages", remaining())
    }

    /**
     * In the main screen, the Me tab's buttons, tapped as a finger does (Edit and Settings show their words on themselves),
     * open the photos, the profile edit and the settings home (at a phone's size, where the card stands above the bar).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun theMeTabsButtonsOpenThePhotosTheProfileEditAndTheSettings() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.profile())
        try {
            assertEquals("manage", LoggedIn.host(main).navController.currentDestination?.route)
            LoggedIn.waitFor("the member's card shows") { main.findViewById<android.view.View>(app.R.id.primary_fab).isShown }
            LoggedIn.waitForQuiet() // the cards above it settle
            val opened = listOf(app.R.id.card_image, app.R.id.primary_fab, app.R.id.secondary_fab).map {
                LoggedIn.finger(main.findViewById<android.view.View>(it))
                shadowOf(main).nextStartedActivity.data?.path
            }
            assertEquals(listOf("/picture-upload", "/profile-edit", "/account"), opened)
        } finally {
            LoggedIn.close()
        }
    }

    /** Back on the Me tab from the profile edit that its pencil opened, the tab shows each of its cards once. */
    @Test
    fun backFromTheProfileEditTheMeTabShowsEachCardOnce() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.profile())
        try {
            val incognito = main.getString(app.R.string.me_incognito_title)
            LoggedIn.waitForTexts(main, incognito)
            main.findViewById<android.view.View>(app.R.id.primary_fab).performClick()
            LoggedIn.newIntent(main, shadowOf(main).nextStartedActivity)
            assertEquals("profile-edit", LoggedIn.host(main).navController.currentDestination?.route)

            main.onBackPressedDispatcher.onBackPressed()
            LoggedIn.waitForTexts(main, incognito)
            val cards = LoggedIn.screen(main)!!.childFragmentManager.fragments.filterIsInstance<MeCardsFragment>()
            assertEquals(1, cards.size)
            assertEquals(1, cards.single().childFragmentManager.fragments.count { it is net.jalvivia.android.me.incognito.MeIncognitoFragment })
        } finally {
            LoggedIn.close()
        }
    }

    /**
     * The Me tab's consent choices show the choices again, and refusing them there turns off the
     * trackers the member accepted at start (the main screen's consent binder hands each change to them).
     */
    @Test
    fun theConsentChoicesRowLetsTheMemberRefuseTheConsentSheGaveAtStart() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.profile())
        try {
            assertTrue(sdk.TrackingSdk.optedIn)
            LoggedIn.tapText(main.window.decorView, main.getString(app.R.string.consent_title))
            val choices = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(choices.isShowing)
            choices.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            LoggedIn.waitFor("the analytics tracker is turned off") { !sdk.TrackingSdk.optedIn }
        } finally {
            LoggedIn.close()
        }
    }

    /**
     * With a main photo and a boost left, the Me tab's boost card starts the boost; the card then tells that a
     * boost is running, on a button that takes no touch, and the bottom bar's visits tab shows the boost icon.
     */
    @Test
    fun theBoostCardStartsTheMembersBoost() {
        val camille = LoggedIn.member("camille@example.org")
        camille.photos += backend.Photo("camille-main", camille.id, null, ByteArray(1), "image/jpeg", LoggedIn.state.now())
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.profile())
        try {
            LoggedIn.waitForTexts(main, "1 boost left", "Boost my profile")
            LoggedIn.waitForQuiet() // a bar load begun before the boost could end after the one the boost starts
            LoggedIn.tapText(main.window.decorView, "Boost my profile")
            val running = "Your boost is on"
            LoggedIn.waitForTexts(main, "No boost left", running)
            assertEquals(listOf("started"), camille.boosts.map { it.status })
            val button = ArrayList<android.view.View>().also { main.window.decorView.findViewsWithText(it, running, android.view.View.FIND_VIEWS_WITH_TEXT) }
            assertEquals(listOf(false), button.map { it.isEnabled })
            val visitsIcon = main.findViewById<android.widget.ImageView>(app.R.id.meTabImageView)
            LoggedIn.waitFor("the bar's visits tab shows the boost", java.time.Duration.ofMillis(50)) {
                visitsIcon.drawable?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId } == app.R.drawable.ic_bottom_navigation_visits_boost
            }
        } finally {
            LoggedIn.close()
        }
    }
}
