package oneprofile.view.emptystate

import oneprofileswipe.R
import app.tracker.EventTracker
import app.navigation.AppRouter

/**
 * Empty page of the Polaris infinite feed, whose CTA opens the search criteria like the other
 * infinite feeds.
 */
class PolarisEmptyStateFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter
) : BaseEmptyStateFragment(appTracker) {

    override fun bindEmptyState() {
        binding!!.emptyView.apply {
            title = getString(R.string.polaris_feed_empty_state_title)
            description = getString(R.string.polaris_feed_empty_state_description)
            cta = getString(R.string.polaris_feed_empty_state_cta)
        }
    }

    override fun bindCtaListener() {
        binding!!.emptyView.setCtaClickListener {
            appTracker.reportEvent("InfiniteFeed", "EmptyStateFiltersCTA_Tap")
            startActivity(router.searchNavigation.createCriteriaIntent())
        }
    }
}
