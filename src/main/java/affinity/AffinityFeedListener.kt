package affinity

/**
 * Implemented by the discover tab: a child feed calls it to switch to the affinity feed.
 */
interface AffinityFeedListener {
    fun selectAffinityFeed()
}
