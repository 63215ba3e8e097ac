package zalteza

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.tracker.EventTracker
import backend.Photo
import eligibility.EligibilityChecker
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * The invitations tab with no invitation (wired as empties/EmptiesProvider wires it): its call to
 * action follows the member's state on the backend replacement, a member without photo is sent to
 * the photos, and a member with a boost in stock starts it from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ZalteZaScreenTest {

    private val state = LoggedIn.state
    private val camille get() = LoggedIn.member("camille@example.org")

    @Before
    fun logIn() {
        LoggedIn.login()
    }

    private fun open(passOnOffer: Boolean = false): AppCompatActivity {
        val injection = ServiceLocator
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(ZalteZaFragment::class.java) {
                val apiFactory = injection[ApiFactory::class.java]
                val boostApi = apiFactory.create(BoostApi::class.java)
                // The store answers unpaid and the catalog is not served: no pass is on offer, unless the test offers it.
                val noPass = object : EligibilityChecker {
                    override fun isEligible(productName: String) = passOnOffer
                    override fun getCatalog() = error("not read")
                }
                val repository = ZalteZaRepositoryImpl(noPass, boostApi,
                    apiFactory.create(IncognitoService::class.java), apiFactory.create(MembersService::class.java))
                ZalteZaFragment(injection[AppRouter::class.java], injection[EventTracker::class.java]) {
                    ZalteZaViewModelFactory(injection[DispatcherProvider::class.java], repository, boostApi,
                        activity.resources, injection[RemoteConfigProvider::class.java])
                }
            }
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ZalteZaFragment::class.java, null)
            .commitNow()
        return activity
    }

    private fun AppCompatActivity.waitFor(vararg wanted: String) = LoggedIn.waitForTexts(this, *wanted)

    private fun AppCompatActivity.tap(text: String) {
        val views = ArrayList<View>()
        findViewById<View>(android.R.id.content).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()
    }

    @Test
    fun withoutPhotoTheTabSendsTheMemberToThePhotos() {
        val activity = open()
        activity.waitFor("Add a photo", "You have no invitation yet. Members with a photo and a boost get many more.")
        activity.tap("Add a photo")
        assertEquals(
            ServiceLocator[AppRouter::class.java].preferencesNavigation.photos().component,
            shadowOf(AppStart.app).nextStartedActivity.component
        )
    }

    /** With the pass on offer and the polaris incentive served on (mnm_polaris), the tab tells its second version. */
    @Test
    fun withThePassOnOfferAndPolarisOnTheTabTellsItsSecondIncentive() {
        // Stored as the app's configuration sync stores the flags the backend serves (as strings).
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", mapOf("mnm_polaris" to true))
        val activity = open(passOnOffer = true)
        activity.waitFor(activity.getString(app.counters.ui.R.string.str_empty_invitation_title_incentive_polaris_v2))
    }

    @Test
    fun withAPhotoTheTabStartsTheBoostInStock() {
        camille.photos += Photo("p1", camille.id, null, ByteArray(1), "image/jpeg", state.now())
        val activity = open()
        activity.waitFor("Boost my profile", "You have no invitation yet. Use a boost to be seen by more members.")
        activity.tap("Boost my profile")
        activity.waitFor("Complete my profile", "You have no invitation yet. Members who invite you will appear here.")
        assertEquals(listOf("started"), state.boosts(camille).map { it.status })
    }
}
