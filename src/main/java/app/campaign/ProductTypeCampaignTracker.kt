package app.campaign

import android.os.Bundle
import app.tracker.AnalyticsTracker
import app.tracker.EventTracker2
import app.tracker.ScreenNameTracker

/**
 * Fires the campaign token mapped to a product type, plus EVENT_SUBS or
 * EVENT_NRC depending on the resolved token.
 */
public class ProductTypeCampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val campaignTokensComputer: AgeTagResolver,
    private val tagManagerLogger: EventTracker2,
) : ScreenNameTracker {


    override fun trackScreen(productTypeName: String) {
        // Empty names, unmapped names and empty tokens all return before anything is logged.
        if (productTypeName.isEmpty()) return
        val tokens = campaignTokensComputer.codeForOption(productTypeName) ?: return
        if (tokens.isEmpty()) return
        campaignTracker.trackEvent(tokens)
        // Only the "q0jt12" token counts as a subscription; every other mapped token logs the NRC
        // event.
        val eventChanged =
            if (tokens == "q0jt12") CampaignEvents.SUBS_EVENT else CampaignEvents.NRC_EVENT
        tagManagerLogger.logEvent(eventChanged, Bundle())
    }
}
