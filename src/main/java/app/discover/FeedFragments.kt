package app.discover

import androidx.fragment.app.Fragment
import app.search.SearchFragment
import galbeza.GalbeZaSelectionFragment
import discover.feeds.FeedType
import profile.swipe.view.OneProfileViewSwipeInfiniteFilteredFragment
import profile.swipe.view.OneProfileViewSwipeInfiniteOnlineFragment
import profile.swipe.view.OneProfileViewSwipeInfinitePolarisFragment
import profile.swipe.view.OneProfileViewSwipeInfiniteUnfilteredFragment
import swipe.OneProfileViewSwipeExploreFragment

/**
 * The fragment that shows a feed under the discover tabs. Null where the feed's fragment is not in
 * the app yet (affinity): such a tab opens nothing.
 */
val FeedType.fragmentClass: Class<out Fragment>?
    get() = when (this) {
        FeedType.UNFILTERED_FEED -> OneProfileViewSwipeInfiniteUnfilteredFragment::class.java
        FeedType.POLARIS_FEED -> OneProfileViewSwipeInfinitePolarisFragment::class.java
        FeedType.FILTERED_FEED -> OneProfileViewSwipeInfiniteFilteredFragment::class.java
        FeedType.ONLINE_FEED -> OneProfileViewSwipeInfiniteOnlineFragment::class.java
        FeedType.EXPLORE_SWIPE_FEED -> OneProfileViewSwipeExploreFragment::class.java
        FeedType.EXPLORE_LIST_FEED -> SearchFragment::class.java
        FeedType.SUPER_MESSAGE_SELECTION_FEED -> GalbeZaSelectionFragment::class.java
        FeedType.AFFINITY_FEED -> null
    }
