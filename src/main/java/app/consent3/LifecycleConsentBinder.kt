/*
 * Subscribes each tracker SDK to consent changes for the span of a given Android Lifecycle.
 * bindToLifecycle registers one observer per purpose id from TrackerIds through
 * FlagObserver.observeSdkFlag. Each observer is a Function1 wrapper that forwards the delivered
 * Boolean to one tracker's enable or consent setter. ConsentTrackerStarter reads each flag once,
 * but here values arrive whenever the observer delivers them, so the trackers follow consent after
 * startup. The seven wrappers mirror those in ConsentTrackerStarter one for one, and SdkTracker is
 * registered together with the others.
 */
package app.consent3

import androidx.lifecycle.Lifecycle
import app.flags.FlagObserver
import app.tracker.AnalyticsTracker
import app.tracker.ConsentTracker
import app.tracker.CrashLogger
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import app.tracker.PushChannel
import app.tracker.SdkTracker

/**
 * Takes the same trackers as ConsentTrackerStarter but gets its values from a FlagObserver, not a
 * FlagReader.
 */
class LifecycleConsentBinder(
    val consentObserver: FlagObserver,
    val userActionsLogger: PushChannel,
    val performanceTracker: ConsentTracker,
    val exceptionLogger: CrashLogger,
    val tagManagerLogger: EventTracker2,
    val solraRenTracker: SdkTracker,
    val facebookTracker: FacebookTracker,
    val campaignTracker: AnalyticsTracker
) {
    // Lets the observer deliver consent changes for the purpose id, tied to the given lifecycle.
    fun observeConsent(
        lifecycle: Lifecycle,
        flag: String,
        action: Function1<Boolean, Unit>
    ) {
        // FlagObserver decides when values are delivered and when the subscription ends; this
        // method only passes the arguments through.
        consentObserver.observeSdkFlag(lifecycle, flag, action)
    }

    /**
     * Each call makes seven observeSdkFlag calls. Calling it again for the same lifecycle
     * registers every purpose again, and whether that doubles deliveries depends on FlagObserver.
     */
    fun bindToLifecycle(lifecycle: Lifecycle) {
        observeConsent(
            lifecycle,
            TrackerIds.optinTagId,
            LifecycleOptinDataSetter(userActionsLogger)
        )
        // solraRenTagId comes second here, whereas ConsentTrackerStarter handles it on its own
        // start path. The order only fixes the sequence of the observeSdkFlag calls.
        observeConsent(
            lifecycle,
            TrackerIds.solraRenTagId,
            LifecycleSolraRenSetter(solraRenTracker)
        )
        observeConsent(
            lifecycle,
            TrackerIds.performanceTagId,
            LifecyclePerformanceSetter(performanceTracker)
        )
        observeConsent(
            lifecycle,
            TrackerIds.exceptionTagId,
            LifecycleExceptionSetter(exceptionLogger)
        )
        observeConsent(
            lifecycle,
            TrackerIds.tagManagerTagId,
            LifecycleTagManagerSetter(tagManagerLogger)
        )
        observeConsent(
            lifecycle,
            TrackerIds.facebookTagId,
            LifecycleFacebookSetter(facebookTracker)
        )
        observeConsent(
            lifecycle,
            TrackerIds.campaignTagId,
            LifecycleCampaignSetter(campaignTracker)
        )
    }

    /**
     * Every bindToLifecycle call creates fresh wrappers, and each holds its tracker for as long as
     * the observer keeps the wrapper.
     */
    private class LifecycleOptinDataSetter(private val tracker: PushChannel) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean) {
            tracker.setOptIn(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class LifecycleSolraRenSetter(private val tracker: SdkTracker) :
        Function1<Boolean, Unit> {
        /**
         * The Boolean? parameter never sees null from invoke, which only forwards the non-null
         * value it was given.
         */
        private fun apply(b: Boolean?) {
            tracker.setEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class LifecyclePerformanceSetter(private val tracker: ConsentTracker) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setConsent(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class LifecycleExceptionSetter(private val tracker: CrashLogger) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setCollectionEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class LifecycleTagManagerSetter(private val tracker: EventTracker2) :
        Function1<Boolean, Unit> {
        /**
         * Takes a plain Boolean to match setAnalyticsEnabled. The other wrappers widen to Boolean?
         * but still never forward null.
         */
        private fun apply(b: Boolean) {
            tracker.setAnalyticsEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class LifecycleFacebookSetter(private val tracker: FacebookTracker) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setConsent(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }

    private class LifecycleCampaignSetter(private val tracker: AnalyticsTracker) :
        Function1<Boolean, Unit> {
        private fun apply(b: Boolean?) {
            tracker.setTrackingEnabled(b)
        }

        override fun invoke(value: Boolean) {
            apply(value)
        }
    }
}
