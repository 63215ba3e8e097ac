package session

import android.os.Bundle
import android.os.Looper
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.GalbeZaQuotaApi
import api.endpoints.IncognitoService
import api.response.ApiFactory
import app.R
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import eligibility.EligibilityChecker
import feedback.layers.FeedbackPopupRule
import feedback.layers.PushFeedbackRule
import java.time.Clock
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import popup.PopupManager
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * The logged-in host's layers (MainActivity's SessionHandler and PopupManager, opened on a link
 * naming a layer): one layer at a time, the first eligible in LayerManager's order. An account
 * whose profile capture is not completed goes back to the capture before any other layer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SessionLayersTest {

    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val state = BackendApplication.backend.state

    private fun startOn(layer: String?): Host {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val locator = ServiceLocator
        val api = locator.get(ApiFactory::class.java)
        val popupManager = PopupManager(
            locator.get(AppRouter::class.java), locator.get(DispatcherProvider::class.java), layer,
            api.create(MembersService::class.java), locator.get(RemoteConfigProvider::class.java),
            locator.get(SharedPreferencesProvider::class.java), activity, api.create(AccountApi::class.java),
            api.create(IncognitoService::class.java), api.create(BoostApi::class.java),
            api.create(GalbeZaQuotaApi::class.java), locator.get(EligibilityChecker::class.java),
            locator.get(Clock::class.java)
        )
        SessionHandler(activity, popupManager).apply {
            onCreate(null, isDiscoverLink = true)
            onStart()
        }
        return activity
    }

    private fun <T : Any> waitFor(what: String, find: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun anUnfinishedProfileCaptureComesBeforeAndInsteadOfTheLinksLayer() {
        LoggedIn.login()
        val camille = LoggedIn.member("camille@example.org")
        camille.profileCaptureCompleted = false

        val first = startOn(PushFeedbackRule.ratingKey)
        val capture = waitFor("profile capture") { shadowOf(AppStart.app).nextStartedActivity }
        assertEquals("/profile-capture", capture.data?.path)
        assertNull(first.supportFragmentManager.findFragmentByTag(PushFeedbackRule.TAG))

        camille.profileCaptureCompleted = true
        val second = startOn(PushFeedbackRule.ratingKey)
        waitFor("rating layer") { second.supportFragmentManager.findFragmentByTag(PushFeedbackRule.TAG) }
        assertNull(shadowOf(AppStart.app).nextStartedActivity)
    }

    /** With the feedback layers served on (feedback_layers), a member whose pass began three days ago is asked for her feedback. */
    @Test
    fun aPassBegunThreeDaysAgoBringsTheFeedbackLayer() {
        LoggedIn.login()
        LoggedIn.givePass("activated")["start_date"] = backend.date(state.now().minus(Duration.ofDays(3)))
        // Stored as the app's configuration sync stores the flags the backend serves (as strings).
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", mapOf("feedback_layers" to true))
        val host = startOn(null)
        waitFor("feedback layer") { host.supportFragmentManager.findFragmentByTag(FeedbackPopupRule.TAG) }
    }
}
