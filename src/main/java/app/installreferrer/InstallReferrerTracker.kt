/*
 * Handles the install referrer once. It fetches the referrer from the source, stores and publishes
 * it, and logs an install event. It then marks it sent, so later calls skip the work.
 */
package app.installreferrer

import app.install.referrer.InstallReferrerSource
import app.tracker.CustomEventTracker
import referrer.ReferrerStore

/** Verifies if install referrer information was already sent.
 * If not, tries to fetch and send the information. */
@Suppress("WeakerAccess")
internal class InstallReferrerTracker(
    private val installReferrerFetcher: InstallReferrerSource,
    private val publisher: InstallReferrerPublisher,
    private val eventLogger: CustomEventTracker,
    private val state: ReferrerStore
) {

    fun fetchReferrer() {
        // Proceeds unless the store reports true; both null and false allow a fetch.
        if (state.getSent2() != true) {
            installReferrerFetcher.connect { installReferral ->
                val referrer = installReferral.installReferrer
                // Blank referrers are ignored and the flag stays unset, so the next fetchReferrer
                // call retries.
                if (!referrer.isBlank()) {
                    state.setInstallReferrer(referrer)
                    publisher.publish(referrer)
                    eventLogger.trackScreen("EVENT_INSTALL", mapOf("install_referrer" to referrer))
                    // Set last, so an exception from publishing or tracking leaves the flag unset.
                    state.setSent(true)
                }
            }
        }
    }
}
