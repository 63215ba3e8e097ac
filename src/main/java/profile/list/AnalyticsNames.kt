/*
 * Holds the fixed strings passed to the event tracker as category, action and label. The list
 * fragment reports each next or previous tap as Navigation, Tap, and then Next or Previous.
 */
package profile.list

object AnalyticsNames {

    object AnalyticsCategory {
        const val NAVIGATION = "Navigation"
        const val INTERACTIONS = "Interactions"
    }

    object AnalyticsAction {
        const val DISPLAY = "Display"
        const val TAP = "Tap"
    }

    /**
     * Label strings for the tracker; NEXT and PREVIOUS mark which way a tap moved between
     * profiles.
     */
    object VisitsEvents {
        const val VISITS_RECEIVED_LIST = "Visits_SwipeCard_Visits_Received_List"
        const val VISITS_FILTERED_LIST = "Visits_SwipeCard_Visits_Filtered_List"
        const val FAV_RECEIVED_LIST = "Visits_SwipeCard_Fav_Received_List"
        const val FAV_SENT_LIST = "Visits_SwipeCard_Fav_Sent_List"
        const val FAV_FILTERED_LIST = "Visits_SwipeCard_Fav_Filtered_List"
        const val VENUS_LIST = "Visits_SwipeCard_Venus_List"
        const val SEARCH_LIST = "Visits_SwipeCard_Search_List"
        const val NEXT = "Next"
        const val PREVIOUS = "Previous"
    }
}
