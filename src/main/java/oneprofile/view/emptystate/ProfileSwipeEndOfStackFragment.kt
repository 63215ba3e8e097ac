/*
 * End-of-stack page for profile swiping. Unlike the feed pages, it keeps the base trackEndOfStack,
 * so end_of_stack is reported when the view is created. Its CTA reports a GoBack tap tagged
 * Discover_EndofStack and asks the router to navigate back.
 */
package oneprofile.view.emptystate

import oneprofileswipe.R
import app.tracker.EventTracker
import app.navigation.AppRouter

class ProfileSwipeEndOfStackFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
) : BaseEmptyStateFragment(appTracker) {

    override fun bindEmptyState() {
        binding!!.emptyView.apply {
            title = getString(R.string.profile_swipe_empty_title)
            description = getString(R.string.profile_swipe_empty_subtitle)
            cta = getString(R.string.profile_swipe_empty_cta)
        }
    }

    override fun bindCtaListener() {
        binding!!.emptyView.setCtaClickListener {
            appTracker.reportEvent("GoBack","Tap", "Discover_EndofStack")
            router.navigateBack(activity)
        }
    }

}
