/*
 * Holds the string constants for discover page tracking, grouped into nested objects: one for the
 * page name and one for taps on the feed call-to-action buttons.
 */
package app.discover

object DiscoverTrackingEvents {

    object PageEvents {
        const val discoverPageName: String = "DiscoverPage"
    }

    /**
     * Each value here ends in CTA_Tap, after a name for the feed.
     */
    object FeedCtaEvents {
        const val selectionGalbeZaTap: String = "SelectionGalbeZaCTA_Tap"
        const val filteredFeedTap: String = "FilteredFeedCTA_Tap"
        const val unfilteredFeedTap: String = "UnfilteredFeedCTA_Tap"
        const val onlinesFeedTap: String = "OnlinesFeedCTA_Tap"
        const val exploreListFeedTap: String = "ExploreListFeedCTA_Tap"
        const val exploreSwipeFeedTap: String = "ExploreSwipeFeedCTA_Tap"
        const val affinityFeedTap: String = "AffinityFeedCTA_Tap"
    }
}
