/*
 * Shows profile cards one at a time in a container, with previous and next buttons driven by a
 * member-list view model that each subclass supplies. The view model's navigation value is seeded
 * from the aboId argument. Each membersSelection emission then adds the current card, rebinds both
 * buttons and, when loadMore is set, tells the view model the list has ended. A next target that
 * is not a member swaps in an end, error or loading page, and back from such a page re-sends the
 * current member marked backward. Child fragments are built by the injected factory, which has to
 * be installed before super.onCreate.
 */
package profile.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import layouts.ProfileListFragmentBinding
import memberlist.viewmodel.MemberListViewModel
import memberlist.viewmodel.MemberListViewModel.MemberNavigation
import memberlist.viewmodel.MemberListViewModel.PageTarget
import memberlist.viewmodel.MemberListViewModel.PageTarget.MemberPage as MemberTarget
import profile.ProfileCardFragment
import profile.list.AnalyticsNames.AnalyticsAction
import profile.list.AnalyticsNames.AnalyticsCategory

abstract class ProfileListFragment<T>(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val profileListFragmentFactory: ProfileListFragmentFactory
) : HashBindingFragment<ProfileListFragmentBinding>(ProfileListFragmentBinding::inflate) {

    companion object {
        /**
         * Both keys must be in the arguments, or the first read of aboId or origin throws
         * IllegalArgumentException.
         */
        private const val ARG_ABO_ID = "aboId"
        private const val ARG_EVENT_ORIGIN = "event_origin"
    }

    /**
     * Read once on first access and then cached; it throws if arguments are null or lack the key.
     */
    private val aboIdProvider: Lazy<String> = lazy {
        arguments?.getString(ARG_ABO_ID) ?: throw IllegalArgumentException("aboId is missing")
    }

    private val originProvider: Lazy<String> = lazy {
        arguments?.getString(ARG_EVENT_ORIGIN) ?: throw IllegalArgumentException("origin is missing")
    }

    val aboId: String get() = aboIdProvider.value

    val origin: String get() = originProvider.value

    abstract val viewModel: MemberListViewModel<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate because that call restores saved child fragments, and
        // they must be built through this factory to get their dependencies. The attach listener
        // likewise sees restored error pages, so their retry callback is wired.
        childFragmentManager.fragmentFactory = profileListFragmentFactory
        childFragmentManager.addFragmentOnAttachListener { fm, f -> onFragmentAttached(fm, f) }
        super.onCreate(savedInstanceState)
        // Seeds navigation with only the argument member; when its isNext is null, showProfileCard
        // adds the first card without animation.
        viewModel.navigation.value = MemberNavigation(aboId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.membersSelection.observe(viewLifecycleOwner) {
            // Null selections are ignored. When loadMore is set, onListEnded is called only after
            // the card and both buttons are bound.
            it?.let {
                showProfileCard(it.current)
                bindPreviousProfile(it.previous)
                bindNextProfile(it.next)
                if (it.loadMore) {
                    viewModel.onListEnded()
                }
            }
        }

        // This is the same call that the error page's retry action makes.
        viewModel.onMembersChanged()
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNextClick(nextPage: PageTarget, view: View) {
        appTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.TAP, AnalyticsNames.VisitsEvents.NEXT)

        // Each non-member target replaces the container with a page and turns the previous button
        // into a back button. Only a MemberTarget moves on to another card, and it is marked as
        // forward.
        if (nextPage == PageTarget.NoTarget) {
            showPage(ProfileListEndOfStackFragment::class.java)
        } else if (nextPage == PageTarget.FailedTarget) {
            showPage(ErrorPageFragment::class.java)
        } else if (nextPage == PageTarget.LoadingTarget) {
            showPage(ProfileCardLoadingFragment::class.java)
        } else if (nextPage is MemberTarget) {
            viewModel.navigation.value = MemberNavigation(nextPage.aboId, true)
        }
    }

    /**
     * This is bound only when a previous member exists, so the target here is always a member.
     */
    private fun onPreviousClick(previousPage: MemberTarget, view: View) {
        appTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.TAP, AnalyticsNames.VisitsEvents.PREVIOUS)
        viewModel.navigation.value = MemberNavigation(previousPage.aboId, false)
    }

    /**
     * Runs for every child attached, including ones restored from saved state. Only error pages
     * get the retry callback, which re-runs onMembersChanged.
     */
    private fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        (fragment as? ErrorPageFragment)?.setRetryCallback { viewModel.onMembersChanged() }
    }

    private fun onNavigationClick(view: View) {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.let { router.navigateBack(it) }
    }

    private fun showProfileCard(navigation: MemberNavigation) {
        // The tag is per member, so a card already in the container for this aboId is not added
        // again when the same selection arrives twice. onProfileShown fires only when a card is
        // actually added.
        val tag = "profile-card-fragment-${navigation.aboId}"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            // isNext true slides the card in from the right, false slides it in from the left, and
            // null adds it with no animation. add keeps earlier cards in the container instead of
            // replacing them.
            childFragmentManager.beginTransaction()
                .setTransitionAnimation(navigation.isNext == true, navigation.isNext == null)
                .add(
                    R.id.profile_list_container,
                    ProfileCardFragment::class.java,
                    ProfileCardFragment.createArguments(aboId = navigation.aboId, origin = origin, rateVisit = true),
                    tag
                )
                .commit()
            onProfileShown()
        }
    }

    /**
     * Replacing the container drops every card in it. A later showProfileCard for a member shown
     * before then finds no tag and adds the card again.
     */
    protected fun <F : Fragment> showPage(destination: Class<F>) {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.profile_list_container, destination, null)
            .commit()

        // Pages have no next target, and the previous button now leads back to the card instead of
        // to the previous member.
        binding.nextProfile.isVisible = false
        binding.previousProfile.setOnClickListener(::onBackClick)
        binding.previousProfile.isVisible = true
    }

    private fun bindNextProfile(nextPage: PageTarget) {
        // The next button is always visible, since end, failure and loading are next targets too.
        binding.nextProfile.isVisible = true
        binding.nextProfile.setOnClickListener { onNextClick(nextPage, it) }
    }

    private fun bindPreviousProfile(previousPage: MemberTarget?) {
        previousPage?.let { page ->
            binding.previousProfile.setOnClickListener { onPreviousClick(page, it) }
        }
        // Visibility follows whether a previous member exists; with none, the earlier listener
        // stays but the button is hidden.
        binding.previousProfile.isVisible = previousPage != null
    }

    private fun onBackClick(view: View) {
        appTracker.reportEvent(AnalyticsCategory.NAVIGATION, AnalyticsAction.TAP, AnalyticsNames.VisitsEvents.PREVIOUS)
        // Reuses the aboId currently in navigation with isNext false, so the card comes back
        // marked backward. Nothing happens if navigation holds no value.
        viewModel.navigation.value?.let { viewModel.navigation.value = MemberNavigation(aboId = it.aboId, isNext = false) }
    }

    /**
     * Called once for each card that showProfileCard actually adds.
     */
    protected abstract fun onProfileShown()

    // No animation is applied when the navigation direction is unknown
    private fun FragmentTransaction.setTransitionAnimation(isNext: Boolean = true, hasNoDirection: Boolean = false): FragmentTransaction {
        // Example: isNext false with a known direction gives slide_in_left and slide_out_right,
        // the reverse of the forward pair.
        if (!hasNoDirection) {
            if (isNext) {
                setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
        return this
    }
}
