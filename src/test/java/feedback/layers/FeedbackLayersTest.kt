package feedback.layers

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.prefs.SharedPreferencesProvider
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfig

/**
 * In-app feedback after a mutual match: the popup asks whether the member likes the app;
 * "no" leads to the care page, and the popup comes back only after thirty days.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackLayersTest {

    // The app's store, holding the flag as its configuration sync stores the flags the backend serves (as strings).
    private val remoteConfig = ServiceLocator.get(RemoteConfig::class.java).apply { replaceValues("feature-flip", mapOf("feedback_layers" to true)) }
    private val state = PreferencesFeedbackLayersState {
        ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("feedback_layers_state")
    }
    private val now = Instant.parse("2026-03-01T10:00:00Z")

    private fun rule(daysLater: Long = 0) =
        FeedbackBelleVoPopupRule(remoteConfig, state, Clock.fixed(now.plus(Duration.ofDays(daysLater)), ZoneOffset.UTC))

    @Test
    fun notLikingTheAppLeadsToCareAndAsksAgainAfterThirtyDays() {
        assertTrue(rule().isEligible())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        rule().show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(FeedbackBelleVoPopupRule.TAG) as FeedbackDialog

        dialog.binding.likeAppLayout.noButton.performClick()
        assertEquals(FeedbackDialog.PAGE_CARE, dialog.binding.viewFlipper.displayedChild)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Frequency.LIKE_APP_NO, state.state)
        assertFalse(rule(daysLater = 29).isEligible())
        assertTrue(rule(daysLater = 30).isEligible())
    }
}
