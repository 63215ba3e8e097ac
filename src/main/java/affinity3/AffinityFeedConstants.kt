/*
 * Groups the string identifiers for the affinity feed and its onboarding and end-of-stack
 * variants.
 */
package affinity3

internal object AffinityFeedConstants {
    object AffinityFeedIds {
        const val FEED_ID = "affinity-feed"
        const val ONBOARDING_FEED_ID = "affinity-feed_onboarding"
        const val END_OF_STACK_FEED_ID = "affinity-feed-end_of_stack"
    }
}
