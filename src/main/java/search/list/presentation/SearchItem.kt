package search.list.presentation

/** A row of the search result list: the rows of the member feed list (app.feed.list.FeedAdapter). */
typealias SearchItem = feed.FeedItem
