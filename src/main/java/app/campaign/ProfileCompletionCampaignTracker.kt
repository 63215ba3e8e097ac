/*
 * Sends a fixed profile-completion campaign token and logs EVENT_PROFILE_COMPLETION with an empty
 * bundle, both from the Clearable clear() hook.
 */
package app.campaign

import android.os.Bundle
import app.tracker.AnalyticsTracker
import app.tracker.Clearable
import app.tracker.EventTracker2

/**
 * Fires the profile-completion campaign token and the matching tag-manager event.
 */
public class ProfileCompletionCampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val tagManagerLogger: EventTracker2,
) : Clearable {
    /**
     * Each call fires both events again, and nothing here prevents repeat calls.
     */
    override fun clear() {
        campaignTracker.trackEvent("np0ebc")
        tagManagerLogger.logEvent(CampaignEvents.PROFILE_COMPLETION_EVENT, Bundle())
    }
}
