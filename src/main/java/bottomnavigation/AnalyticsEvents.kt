/*
 * Defines the string constants for analytics event names and tab labels, grouped by kind so
 * callers write, for example, AnalyticsEvents.TabEvents.TAB_TAP.
 */
package bottomnavigation

internal object AnalyticsEvents {
    object TabEvents {
        const val TAB_DISPLAY = "Tab_Display"
        const val TAB_TAP = "Tab_Tap"
    }

    object TabLabels {
        const val FEED_LABEL = "Feed (1)"
        const val INTERACTIONS_LABEL = "Interactions (2)"
        const val MESSAGES_LABEL = "Messages (4)"
        const val ME_LABEL = "Me (5)"
        const val DATE_AREA_LABEL = "DateArea"
    }

    object NavigationEvents {
        const val NAVIGATION = "Navigation"
    }
}
