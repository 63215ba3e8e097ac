/*
 * A popup rule that offers the feedback dialog, tagged with the mutual-match label, when a remote
 * feature flag is on. It reads and writes PreferencesFeedbackLayersState. A stored Frequency
 * selects a cooldown, and the timestamp written by show is measured against the injected clock.
 */
package feedback.layers

import androidx.fragment.app.FragmentManager
import logging.Logger
import popup.PopupRule
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.time.Duration
import java.time.Instant

class FeedbackBelleVoPopupRule(
    private val remoteConfig: RemoteConfigProvider,
    private val state: PreferencesFeedbackLayersState,
    private val clock: Clock
) : PopupRule {

    override fun isEligible(): Boolean {
        val frequency = state.state
        val flip = remoteConfig.getNamespace("feature-flip")
        val alreadyDisplayed = state.isDismissed

        // Eligible only with the flag on, and either never dismissed or a matching frequency whose
        // cooldown has passed. For example, LIKE_APP_NO with a timestamp 31 days old passes the
        // 30-day check. NEVER, once dismissed, is never eligible.
        return flip.getBoolean("feedback_layers") == true
                && (!alreadyDisplayed
                || (frequency == Frequency.LIKE_APP_NO && isCooldownOver(30))
                || (frequency == Frequency.LIKE_APP_YES_RATE_NO && isCooldownOver(15))
                || (frequency == Frequency.LIKE_APP_YES_RATE_YES && isCooldownOver(90)))
    }

    override fun show(fragmentManager: FragmentManager) {
        // State is written before the isStateSaved check, so the rule counts as shown even when
        // only the error is logged.
        state.isDismissed = true
        state.state = Frequency.NEVER
        state.timestamp = Instant.now(clock).toEpochMilli()
        if (!fragmentManager.isStateSaved) {
            FeedbackDialog.newInstance(FeedbackAnalytics.PopupEvents.belleVo).show(fragmentManager, TAG)
        } else {
            Logger.error("can not show FeedbackDialog after a MM")
        }
    }

    private fun isCooldownOver(duration: Long): Boolean {
        // Compares whole elapsed time: 14 days 23 hours is still below a 15-day cooldown.
        return Duration.between(
            Instant.ofEpochMilli(state.timestamp),
            clock.instant()
        ) >= Duration.ofDays(duration)
    }

    companion object {
        const val TAG = "FEEDBACK_MUTUAL_MATCH_POPUP_TAG"
    }
}
