/*
 * A popup rule that offers the feedback dialog to subscribers, keyed on the pass start date
 * fetched from the account API. A first showing needs a pass that started one to seven days ago.
 * Later showings need a pass, a stored frequency other than NEVER and 30 days since the last
 * showing. show persists dismissal, NEVER and the current time, which the next isEligible reads
 * back.
 */
package feedback.layers

import androidx.fragment.app.FragmentManager
import api.endpoints.AccountApi
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import popup.PopupRule
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

class FeedbackPopupRule(
    private val remoteConfig: RemoteConfigProvider,
    private val state: PreferencesFeedbackLayersState,
    private val accountService: AccountApi,
    private val clock: Clock
) : PopupRule {

    override fun isEligible(): Boolean {
        val flip = remoteConfig.getNamespace("feature-flip")
        if (flip.getBoolean("feedback_layers") == true) {
            try {
                // This request is made on every eligibility check. An XlException from it makes
                // the rule ineligible.
                val pass = accountService.getSubscription().body?.subscriptions?.pass
                val firstSubDate = pass?.startDate
                val alreadyDisplayed = state.isDismissed
                return if (!alreadyDisplayed) {
                    // Both range bounds are inclusive. A pass started 3 days ago is eligible, and
                    // one started 12 hours ago is not.
                    firstSubDate != null && Duration.between(firstSubDate, OffsetDateTime.now(clock)) in oneDay..oneWeek
                } else {
                    // Here a missing start date does not matter; only a present pass counts.
                    pass != null
                            && state.state != Frequency.NEVER
                            && Duration.between(
                        Instant.ofEpochMilli(state.timestamp),
                        clock.instant()
                    ) >= oneMonth
                }
            } catch (ex: XlException) {
                Logger.error(ex)
                return false
            }
        }
        return false
    }

    override fun show(fragmentManager: FragmentManager) {
        state.isDismissed = true
        state.state = Frequency.NEVER
        state.timestamp = Instant.now(clock).toEpochMilli()
        FeedbackDialog.newInstance(FeedbackAnalytics.PopupEvents.subJ1).show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "FEEDBACK_POPUP_TAG"
        val oneDay = Duration.ofDays(1)
        val oneWeek = Duration.ofDays(7)
        /**
         * The repeat interval, fixed at 30 days rather than a calendar month.
         */
        val oneMonth = Duration.ofDays(30)
    }
}
