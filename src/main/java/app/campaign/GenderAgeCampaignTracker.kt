/*
 * Resolves a token from gender and date of birth through AgeTagResolver.resolveTag and forwards it
 * to the analytics tracker when it is non-empty. No tag-manager event is logged.
 */
package app.campaign

import app.tracker.AnalyticsTracker
import app.tracker.UserPropertySetter

/**
 * Fires the gender and age campaign token from the registration flow.
 */
public class GenderAgeCampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val campaignTokensComputer: AgeTagResolver,
) : UserPropertySetter {
    override fun trackSegmentation(gender: String, dateOfBirth: String) {
        // The first argument is always passed as false here. A null result returns early, and an
        // empty one is skipped below.
        val tokens = campaignTokensComputer.resolveTag(false, gender, dateOfBirth) ?: return
        if (tokens.isNotEmpty()) {
            campaignTracker.trackEvent(tokens)
        }
    }
}
