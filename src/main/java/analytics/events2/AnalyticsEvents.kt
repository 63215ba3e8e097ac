/*
 * Holds constant event-name strings grouped in nested objects; the onlines-feed names start with
 * the DateAreaEvents.dateArea value and an underscore.
 */
package analytics.events2

object AnalyticsEvents {

    object OnlinesFeedEvents {
        const val onlinesFeedDisplay = "DateArea_onlinesFeed_display"
        const val onlinesFeedTap = "DateArea_onlinesFeed_tap"
    }

    object DateAreaEvents {
        const val dateArea = "DateArea"
    }

    /**
     * Plain state and element labels, with no prefix.
     */
    object StateEvents {
        const val normalState = "NormalState"
        const val emptyState = "EmptyState"
        const val failState = "FailState"
        const val profile = "Profile"
        const val cta = "Cta"
    }
}
