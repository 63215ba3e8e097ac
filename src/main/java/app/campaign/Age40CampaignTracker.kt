package app.campaign

import android.os.Bundle
import app.tracker.AnalyticsTracker
import app.tracker.EventTracker2
import app.tracker.UserPropertySetter

/**
 * Fires every non-empty token from [AgeTagResolver.collectTags] during
 * registration, plus the EVENT_REG_40plus tag-manager event when any was fired.
 */
public class Age40CampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val campaignTokensComputer: AgeTagResolver,
    private val tagManagerLogger: EventTracker2,
) : UserPropertySetter {
    override fun trackSegmentation(gender: String, dateOfBirth: String) {
        // Empty tags are dropped first, so the 40-plus event is logged once, and only when at
        // least one token fired.
        val tags = campaignTokensComputer.collectTags(gender, dateOfBirth)
            .filter { it.isNotEmpty() }
        for (tokens in tags) {
            campaignTracker.trackEvent(tokens)
        }
        if (tags.isNotEmpty()) {
            tagManagerLogger.logEvent(CampaignEvents.REG_40PLUS_EVENT, Bundle())
        }
    }
}
