/*
 * Groups fixed analytics strings under three nested objects: page names, feed names and profile
 * event names. Every value is a const, so each use site has the literal compiled in.
 */
package profile.member

object ProfileAnalyticsNames {

    object PageNames {
        const val infiniteFeed = "InfiniteFeed"
        const val filters = "Filters"

        const val discoverPage = "DiscoverPage"
    }

    /**
     * Lowercase hyphenated identifiers; filteredFeedOnboarding is the filteredFeed text with an
     * "_onboarding" suffix.
     */
    object FeedNames {
        const val singleFeed = "single-feed"
        const val filteredFeed = "filtered-feed"
        const val filteredFeedOnboarding = "filtered-feed_onboarding"
        const val onlineFeed = "online-feed"
    }

    /**
     * Each name is a subject and an action joined by one underscore, for example Profile and
     * Display giving "Profile_Display".
     */
    object ProfileEvents {
        const val profileDisplay = "Profile_Display"
        const val profileSwipeLeft = "Profile_SwipeLeft"
        const val profileSwipeRight = "Profile_SwipeRight"
        const val profileScroll = "Profile_Scroll"
        const val galbeZaTap = "ButtonInteractionGalbeZa_Tap"
        const val likeTap = "ButtonInteractionLike_Tap"
        const val noTap = "ButtonInteractionNo_Tap"
        const val previousProfileTap = "PreviousProfile_Tap"
        const val emptyStateDisplay = "EmptyState_Display"
        const val emptyStateFiltersCtaTap = "EmptyStateFiltersCTA_Tap"
        const val discoverCtaDisplay = "ButtonOnDiscoverCTA_Display"
        const val discoverCtaTap = "ButtonOnDiscoverCTA_Tap"
        const val singleFeedCtaDisplay = "SingleFeedCTA_Display"
        const val filteredFeedCtaDisplay = "FilteredFeedCTA_Display"
        const val onlineFeedCtaDisplay = "OnlineFeedCTA_Display"
    }
}
