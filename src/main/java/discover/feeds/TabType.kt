package discover.feeds

/**
 * Tab kinds: one shared placeholder, or a tab bound to one FeedType; FeedTab compares by identity.
 */
sealed class TabType {
    object PlaceholderTab : TabType()
    class FeedTab(val feedType: FeedType) : TabType()
}
