/*
 * Groups analytics event name constants into nested objects, one for the verified-profile popup
 * and one for the search feed.
 */
package search.filters

object AnalyticsEvents {

    object ProfileVerifiedEvents {
        const val PROFILE_VERIFIED_POPUP_DISPLAY = "ProfileVerifiedPopUp_Display"
        const val PROFILE_VERIFIED_CTA_FLOW_TAP = "ProfileVerifiedCTAFlow_Tap"
        const val PROFILE_VERIFIED_CTA_CLOSE_TAP = "ProfileVerifiedCTAClose_Tap"
    }

    object SearchFeedEvents {
        const val SEARCH_FEED = "SearchFeed"
    }
}
