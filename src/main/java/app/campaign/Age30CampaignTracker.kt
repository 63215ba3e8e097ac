/*
 * Turns a date of birth into the cutoff-30 campaign token through AgeTagResolver. When a token is
 * produced, it sends the token to the analytics tracker and logs EVENT_REG_30plus. The gender
 * argument is ignored.
 */
package app.campaign

import android.os.Bundle
import app.tracker.AnalyticsTracker
import app.tracker.EventTracker2
import app.tracker.UserPropertySetter

/**
 * Fires the cutoff-30 campaign token from the registration flow, plus the
 * EVENT_REG_30plus tag-manager event.
 */
public class Age30CampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val campaignTokensComputer: AgeTagResolver,
    private val tagManagerLogger: EventTracker2,
) : UserPropertySetter {
    override fun trackSegmentation(gender: String, dateOfBirth: String) {
        // A null token returns here and an empty one is skipped below, so in both cases neither
        // the tracker call nor the tag-manager event fires.
        val tokens = campaignTokensComputer.cutoff30Tag(dateOfBirth) ?: return
        if (tokens.isNotEmpty()) {
            campaignTracker.trackEvent(tokens)
            tagManagerLogger.logEvent(CampaignEvents.REG_30PLUS_EVENT, Bundle())
        }
    }
}
