package discover.feeds

import androidx.annotation.StringRes

/**
 * The discover feeds a tab can show, with the tab's label; [hasFilters] feeds follow the member's
 * search filters and show the filters button.
 */
enum class FeedType(@StringRes val labelRes: Int, val hasFilters: Boolean) {
    UNFILTERED_FEED(R.string.discover_feed_unfiltered, false),
    POLARIS_FEED(R.string.discover_feed_unfiltered, false),
    FILTERED_FEED(R.string.discover_feed_filtered, true),
    EXPLORE_SWIPE_FEED(R.string.discover_feed_explore, true),
    EXPLORE_LIST_FEED(R.string.discover_feed_explore, true),
    ONLINE_FEED(R.string.discover_feed_online, false),
    SUPER_MESSAGE_SELECTION_FEED(R.string.discover_feed_super_messages, false),
    AFFINITY_FEED(R.string.discover_feed_affinity, false)
}
