/*
 * Empty page for the single feed. Apart from its strings, it behaves like the infinite-feed page:
 * the CTA reports the InfiniteFeed EmptyStateFiltersCTA_Tap event, then starts the search criteria
 * intent. The end_of_stack event is turned off.
 */
package oneprofile.view.emptystate

import oneprofileswipe.R
import app.tracker.EventTracker
import app.navigation.AppRouter

class SingleFeedEmptyStateFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter
) : BaseEmptyStateFragment(appTracker) {

    override fun bindEmptyState() {
        binding!!.emptyView.apply {
            title = getString(R.string.single_feed_empty_state_title)
            description = getString(R.string.single_feed_empty_state_description)
            cta = getString(R.string.single_feed_empty_state_cta)
        }
    }

    override fun bindCtaListener() {
        binding!!.emptyView.setCtaClickListener {
            appTracker.reportEvent("InfiniteFeed","EmptyStateFiltersCTA_Tap")
            startActivity(router.searchNavigation.createCriteriaIntent())
        }
    }

    override fun trackEndOfStack() {
        // no-op
    }
}
