/*
 * Decides whether the feedback prompt shows, using a stored dismissal flag, frequency and
 * timestamp. Until it is dismissed, the prompt always shows. After recordPrompt, it shows again
 * once the wait for the stored frequency has passed. setFrequency changes that wait without
 * resetting the timestamp.
 */
package feedback

import feedback.layers.Frequency
import feedback.layers.PreferencesFeedbackLayersState
import java.time.Clock
import java.time.Duration
import java.time.Instant

class FeedbackGate(
    private val state: PreferencesFeedbackLayersState,
    private val clock: Clock,
) {

    fun shouldShow(): Boolean {
        val frequency = state.state
        return when {
            !state.isDismissed -> true
            else -> {
                when {
                    frequency == Frequency.LIKE_APP_NO -> hasElapsed(30)
                    frequency == Frequency.LIKE_APP_YES_RATE_YES -> hasElapsed(90)
                    else -> false
                }
            }
        }
    }

    fun recordPrompt() {
        state.isDismissed = true
        state.state = Frequency.LIKE_APP_NO
        state.timestamp = Instant.now(clock).toEpochMilli()
    }

    fun setFrequency(frequency: Frequency) {
        state.state = frequency
    }

    private fun hasElapsed(value: Long): Boolean {
        // The timestamp comes from recordPrompt. For example, dismissing with LIKE_APP_NO exactly
        // 30 days ago returns true, because the comparison is >=.
        return Duration.between(Instant.ofEpochMilli(this.state.timestamp), this.clock.instant()) >= Duration.ofDays(value)
    }
}
