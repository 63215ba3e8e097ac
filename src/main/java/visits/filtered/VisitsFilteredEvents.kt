/*
 * Holds constant string names for tracking events on the filtered visits list, split into screen
 * display and tap events and one activity event; nothing here computes or sends them.
 */
package visits.filtered

object VisitsFilteredEvents {

    object ScreenEvents {
        const val DISPLAY = "ListOfVisitsFiltered_Display"
        const val CARD_TAP = "ListOfVisitsFiltered_Card_Tap"
        const val SCAMMER_TAP = "ListOfVisitsFiltered_Scammer_Tap"
        const val MEMBER_CLOSED_BY_USER_TAP = "ListOfVisitsFiltered_MemberClosedByUser_Tap"
        const val MESSAGE_TAP = "ListOfVisitsFiltered_Message_Tap"
        const val LIKE_TAP = "ListOfVisitsFiltered_Like_Tap"
        const val EMPTY_DISPLAY = "ListOfVisitsFiltered_Empty_Display"
        const val CTA_TAP = "ListOfVisitsFiltered_Cta_Tap"
    }

    object ActivityEvents {
        const val ACTIVITY = "Activity"
    }
}
