/*
 * Pushes the consent state into each tracker SDK once, at startup. Each TrackerStarter entry point
 * calls applyConsent once per purpose id from TrackerIds. applyConsent reads that flag through
 * FlagReader and passes the resulting Boolean to a small Function1 wrapper, which forwards it to
 * one tracker's enable or consent setter. startSolraRen covers only the SdkTracker and
 * startOtherTrackers covers the other six, so every tracker gets a value only once both have run.
 * No state is kept between calls, and every call reads its flag afresh.
 */
package app.consent3

import app.flags.FlagReader
import app.tracker.AnalyticsTracker
import app.tracker.ConsentTracker
import app.tracker.CrashLogger
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import app.tracker.PushChannel
import app.tracker.SdkTracker

/**
 * Holds one tracker per consent purpose, and consentConfig is the only source of the values.
 * Nothing here caches a reading.
 */
class ConsentTrackerStarter(
    val consentConfig: FlagReader,
    val userActionsLogger: PushChannel,
    val performanceTracker: ConsentTracker,
    val exceptionLogger: CrashLogger,
    val tagManagerLogger: EventTracker2,
    val solraRenTracker: SdkTracker,
    val facebookTracker: FacebookTracker,
    val campaignTracker: AnalyticsTracker
) : TrackerStarter {

    /**
     * Reads only solraRenTagId, so the SdkTracker can be switched from its own entry point, apart
     * from the rest.
     */
    override fun startSolraRen() {
        applyConsent(
            TrackerIds.solraRenTagId,
            SolraRenEnableSetter(solraRenTracker)
        )
    }

    /**
     * Makes six independent reads in a fixed order. A declined purpose turns off only its own
     * tracker, but an exception from any setter stops the ones after it.
     */
    override fun startOtherTrackers() {
        applyConsent(
            TrackerIds.optinTagId,
            OptinDataSetter(userActionsLogger)
        )
        applyConsent(
            TrackerIds.performanceTagId,
            PerformanceEnableSetter(performanceTracker)
        )
        applyConsent(
            TrackerIds.exceptionTagId,
            ExceptionEnableSetter(exceptionLogger)
        )
        applyConsent(
            TrackerIds.tagManagerTagId,
            TagManagerEnableSetter(tagManagerLogger)
        )
        applyConsent(
            TrackerIds.facebookTagId,
            FacebookEnableSetter(facebookTracker)
        )
        applyConsent(
            TrackerIds.campaignTagId,
            CampaignEnableSetter(campaignTracker)
        )
    }

    // Reads the current consent for the given purpose id and hands it to the setter.
    fun applyConsent(flag: String, action: Function1<Boolean, Unit>) {
        // Comparing with true maps every result other than true, such as false or a null, to
        // false. So a purpose with no stored consent is treated as declined: true gives
        // action(true), anything else gives action(false).
        action(consentConfig.readFlag(flag) == true)
    }

    /**
     * Each setter adapts Function1<Boolean, Unit> to a single tracker method. Its invoke only
     * forwards to apply.
     */
    private class OptinDataSetter(private val tracker: PushChannel) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean) {
            tracker.setOptIn(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class PerformanceEnableSetter(private val tracker: ConsentTracker) :
        Function1<Boolean, Unit> {
        /**
         * The parameter is Boolean?, but invoke passes the non-null Boolean it received, so
         * setConsent never gets null from here.
         */
        private fun apply(b: Boolean?) {
            tracker.setConsent(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class ExceptionEnableSetter(private val tracker: CrashLogger) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setCollectionEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class TagManagerEnableSetter(private val tracker: EventTracker2) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean) {
            tracker.setAnalyticsEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class FacebookEnableSetter(private val tracker: FacebookTracker) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setConsent(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class CampaignEnableSetter(private val tracker: AnalyticsTracker) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setTrackingEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    /**
     * Follows the same pattern as the other setters and is used only by startSolraRen.
     */
    private class SolraRenEnableSetter(private val tracker: SdkTracker) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }
}
