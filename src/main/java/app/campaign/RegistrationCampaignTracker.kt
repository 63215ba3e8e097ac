/*
 * On fire(), sends the registration campaign token with LEAD_APP parameters, then logs
 * EVENT_REGISTRATION and sign_up, each with an empty bundle.
 */
package app.campaign

import android.os.Bundle
import app.tracker.AnalyticsTracker
import app.tracker.EventTracker2
import app.tracker.Trigger
import app.tracker.campaignParams

/**
 * Fires the registration campaign token and the registration tag-manager events.
 */
public class RegistrationCampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val tagManagerLogger: EventTracker2,
) : Trigger {
    override fun fire() {
        campaignTracker.trackEvent("zd0m1i", campaignParams("LEAD_APP"))
        // Both events are logged on every call, so a repeated fire() reports the registration
        // again.
        tagManagerLogger.logEvent(CampaignEvents.REGISTRATION_EVENT, Bundle())
        tagManagerLogger.logEvent(CampaignEvents.SIGN_UP_EVENT, Bundle())
    }
}
