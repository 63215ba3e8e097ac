package app.campaign

import app.tracker.AnalyticsTracker
import app.tracker.Resettable

/**
 * Fires a single campaign token on [reset].
 */
public class SimpleCampaignTracker(
    private val campaignTracker: AnalyticsTracker,
) : Resettable {
    /**
     * Resetting only fires the token; no tag-manager event is logged.
     */
    override fun reset() {
        campaignTracker.trackEvent("nme2gl")
    }
}
