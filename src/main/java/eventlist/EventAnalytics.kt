/*
 * Constant strings used as analytics names for the date area. They are nested by kind: the area
 * name, section display and event tap names, and status labels.
 */
package eventlist

object EventAnalytics {
    object AreaTracking {
        const val areaName = "DateArea"
    }
    object SectionTracking {
        const val sectionDisplay = "DateArea_Section_Display"
        const val sectionPartnerEventTap = "DateArea_SectionEvents_Partner_Event_Tap"
        const val sectionFreeEventTap = "DateArea_SectionEvents_Free_Event_Tap"
        const val sectionPayingEventTap = "DateArea_SectionEvents_Paying_Event_Tap"
    }
    object StatusTracking {
        const val offline = "Offline"
        const val online = "Online"
        const val events = "Events"
        const val emptyEvents = "EmptyEvents"
    }
}
