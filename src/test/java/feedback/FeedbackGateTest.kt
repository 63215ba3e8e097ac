package feedback

import android.content.Context
import feedback.layers.Frequency
import feedback.layers.PreferencesFeedbackLayersState
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * When the app-feedback prompt comes back, from the answer stored in the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackGateTest {

    private val start = Instant.parse("2024-03-01T10:00:00Z")
    private val state = PreferencesFeedbackLayersState {
        RuntimeEnvironment.getApplication().getSharedPreferences("feedback", Context.MODE_PRIVATE)
    }

    private fun gateAfter(days: Long) = FeedbackGate(state, Clock.fixed(start.plus(Duration.ofDays(days)), ZoneOffset.UTC))

    @Test
    fun aPromptComesBackOnlyAfterItsAnswersDelay() {
        assertEquals(true, gateAfter(0).shouldShow())

        FeedbackGate(state, Clock.fixed(start, ZoneOffset.UTC)).recordPrompt()
        assertEquals(listOf(false, true), listOf(gateAfter(29).shouldShow(), gateAfter(30).shouldShow()))

        gateAfter(0).setFrequency(Frequency.LIKE_APP_YES_RATE_YES)
        assertEquals(listOf(false, true), listOf(gateAfter(89).shouldShow(), gateAfter(90).shouldShow()))

        gateAfter(0).setFrequency(Frequency.NEVER)
        assertEquals(false, gateAfter(1000).shouldShow())
    }
}
