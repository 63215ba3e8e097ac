/*
 * Title bar shown above swipe-card profiles, inflated through ProfileTitleBindingInflater and
 * wired by the base class's setup hooks once the view exists. The toolbar back button reports a
 * tracking event and then navigates back. The previous-profile icon forwards taps to the parent
 * fragment when that parent is a BackListener. Its visibility can be toggled and its screen
 * position computed.
 */
package ixlania

import android.view.View
import androidx.annotation.StringRes
import swipebinding.FragmentOneProfileViewTitleBinding
import app.tracker.EventTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.AppRouter

class OneProfileViewSwipeTitleFragment(
        val appTracker: EventTracker,
        val router: AppRouter,
        @StringRes val titleRes: Int
) : ViewBindingFragment<FragmentOneProfileViewTitleBinding>(ProfileTitleBindingInflater) {

    override fun initViews() {
    }

    override fun setupToolbarNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            appTracker.reportEvent("GoBack", "Tap", "Discover_SwipeCard")
            router.navigateBack(activity)
        }
    }

    override fun bindTitle() {
        binding.title.setText(titleRes)
    }

    override fun setupIconClick() {
        binding.previousProfileIcon.setOnClickListener {
            // Nothing happens when the parent fragment isn't a BackListener, because titleHost is
            // then null.
            titleHost?.onBack()
        }
    }

    // Bottom-centre point of the previous-profile icon, in screen coordinates
    override fun computeIconPosition(): Pair<Int, Int> {
        val location = IntArray(2)
        binding.previousProfileIcon.getLocationOnScreen(location)

        val drawable = binding.previousProfileIcon.drawable
        // Uses the drawable's intrinsic size rather than the view's measured size; for example, an
        // icon at (100, 40) with a 24×24 drawable gives (112, 64).
        return (location[0] + drawable.intrinsicWidth / 2) to (location[1] + drawable.intrinsicHeight)
    }

    override fun setPreviousIconVisible(visible: Boolean) {
        binding.previousProfileIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private object ProfileTitleBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOneProfileViewTitleBinding {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentOneProfileViewTitleBinding {
            return FragmentOneProfileViewTitleBinding.inflate(layoutInflater, viewGroup, attachToParent)
        }
    }

}
