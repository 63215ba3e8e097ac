package feedback

import android.view.View
import android.widget.TextView
import app.prefs.SharedPreferencesProvider
import app.discover.DiscoverFragment
import feedback.layers.FeedbackDialog
import feedback.layers.Frequency
import feedback.layers.PreferencesFeedbackLayersState
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.R
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feedback card: with the swipe feedback flag on, the discover feed puts the feedback
 * card among the members, which counts as a prompt; its "no" opens the feedback popup on its care
 * page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class FeedbackCardTest {

    private fun waitUntil(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theFeedShowsTheFeedbackCardAndItsNoOpensTheCarePage() {
        // Camille meets everyone, so that her feed holds the three members before the card's place.
        LoggedIn.member("camille@example.org").genderSearch = emptyList()
        LoggedIn.serve("feedback_layers_swipe")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.mainNavigation.createMainIntentFor(null, null))
        waitUntil("the discover feed opens") { LoggedIn.screen(main) is DiscoverFragment }
        val discover = LoggedIn.screen(main) as DiscoverFragment
        waitUntil("the feed is shown") { discover.childFragmentManager.findFragmentById(app.R.id.H6)?.view != null }
        val feed = discover.childFragmentManager.findFragmentById(app.R.id.H6)!!
        fun card() = feed.childFragmentManager.fragments.singleOrNull { it is FeedbackFragment }
        waitUntil("the feed holds the feedback card") { card()?.view != null }
        val card = card()!!
        val question = main.getString(R.string.feedback_layers_love_app_question).format(main.getString(R.string.app_name))
        assertEquals(question, card.requireView().findViewById<TextView>(R.id.question_text).text.toString())
        val state = PreferencesFeedbackLayersState {
            ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("feedback_layers_state")
        }
        assertTrue(state.isDismissed)

        card.requireView().findViewById<View>(R.id.no_button).performClick()
        waitUntil("the popup opens") { card.childFragmentManager.findFragmentByTag(FeedbackFragment.TAG) != null }
        val popup = card.childFragmentManager.findFragmentByTag(FeedbackFragment.TAG) as FeedbackDialog
        assertEquals(FeedbackDialog.PAGE_CARE, popup.binding.viewFlipper.displayedChild)
        assertEquals(Frequency.LIKE_APP_NO, state.state)
    }
}
