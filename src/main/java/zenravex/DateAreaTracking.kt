/*
 * Constant strings passed to appTracker.reportEvent: one category, display and tap actions, and
 * one label per tab.
 */
package zenravex

object DateAreaTracking {

    object DateAreaEvent {
        const val DISPLAY = "DateArea_sectionTab_display"
        const val TAP = "DateArea_SectionTab_Tap"
    }

    object DateAreaCategory {
        const val CATEGORY = "DateArea"
    }

    object DateAreaLabel {
        const val ONLINE = "Online"
        const val EVENTS = "Events"
    }
}
