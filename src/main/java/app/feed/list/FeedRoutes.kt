/*
 * Holds the route path that opens the filtered feed in list mode.
 */
package app.feed.list

object FeedRoutes {

    object ListFeedRoute {
        const val FILTERED_FEED_PATH = "filtered-feed?mode=list"
    }
}
