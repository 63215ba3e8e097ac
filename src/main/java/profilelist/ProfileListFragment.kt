/*
 * Pages through member profile cards one at a time for a view model supplied by the subclass. On
 * creation a MemberNavigation for the aboId argument goes to navigation.r. After that, each
 * non-null membersSelection shows the current member's card and binds the previous and next
 * buttons. Next taps either send a forward MemberNavigation or put an end-of-stack, error or
 * loading child in the card's container.
 */
package profilelist

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import memberlist.viewmodel.MemberListViewModel
import memberlist.viewmodel.MemberListViewModel.MemberNavigation
import memberlist.viewmodel.MemberListViewModel.PageTarget
import profile.ProfileCardFragment
import profilelistbinding.ProfileListFragmentBinding

abstract class ProfileListFragment<T>(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val profileListFragmentFactory: SolraNexOrigin
) : HashBindingFragment<ProfileListFragmentBinding>(ProfileListFragmentBinding::inflate) {

    companion object {
        const val ARG_ABO_ID = "aboId"
        const val ARG_EVENT_ORIGIN = "event_origin"
    }

    abstract val viewModel: MemberListViewModel<T>
    /**
     * This is read on first use, which happens in onCreate, so a missing argument throws
     * IllegalArgumentException there.
     */
    private val aboId: String by lazy { arguments?.getString(ARG_ABO_ID) ?: throw IllegalArgumentException("aboId is missing") }
    /**
     * This is read only when a card is first shown, so a missing argument throws at that point.
     */
    private val eventOrigin: String by lazy { arguments?.getString(ARG_EVENT_ORIGIN) ?: throw IllegalArgumentException("origin is missing") }

    override fun onCreate(bundle: Bundle?) {
        // This must come before super.onCreate, because restored child fragments are instantiated
        // during that call and these children need constructor arguments from this factory.
        childFragmentManager.fragmentFactory = profileListFragmentFactory
        super.onCreate(bundle)
        viewModel.navigation.r(MemberNavigation(aboId))

        childFragmentManager.o { fragmentManager, fragment ->
            if (fragment is ErrorPageFragment) {
                // Retry on an error page calls onMembersChanged on the view model.
                fragment.setRetryCallback { viewModel.onMembersChanged() }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Null selections are ignored; a set loadMore flag calls onListEnded after both buttons
        // are bound.
        viewModel.membersSelection.observe(viewLifecycleOwner) { selection ->
            selection?.let {
                showProfileCard(selection.current)
                bindPreviousProfile(selection.previous)
                bindNextProfile(selection.next)
                if (selection.loadMore) viewModel.onListEnded()
            }
        }

        viewModel.onMembersChanged()
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        activity?.let {
            router.navigateBack(it)
        }
    }

    private fun onNextClick(page: MemberListViewModel.PageTarget, view: View) {
        appTracker.reportEvent("Navigation", "Tap", "Next")
        // A member target sends a MemberNavigation with isNext true to navigation.r; every other
        // target shows a placeholder child instead of a card.
        when (page) {
            PageTarget.NoTarget -> showChildFragment(EndOfStackFragment::class.java)
            PageTarget.FailedTarget -> showChildFragment(ErrorPageFragment::class.java)
            PageTarget.LoadingTarget -> showChildFragment(LoadingFragment::class.java)
            is PageTarget.MemberTarget -> viewModel.navigation.r(MemberNavigation(page.aboId, true))
        }
    }

    private fun onBackClick(view: View) {
        appTracker.reportEvent("Navigation", "Tap", "Previous")
        // Sends the current aboId again with isNext false; if navigation has no value, the tap
        // does nothing.
        viewModel.navigation.value?.let { navigation ->
            viewModel.navigation.r(MemberNavigation(navigation.aboId, false))
        }
    }

    private fun onPreviousPageClick(target: PageTarget.MemberTarget, view: View) {
        appTracker.reportEvent("Navigation", "Tap", "Previous")
        viewModel.navigation.r(MemberNavigation(target.aboId, false))
    }

    private fun showProfileCard(navigation: MemberNavigation) {
        // The tag depends on aboId, so a selection whose card is already present adds nothing and
        // does not call onPageShown.
        val tag = "profile-card-fragment-${navigation.aboId}"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction().run {
                // An isNext of null counts as the first profile and gets no animation; true uses
                // the s0/t0 pair and false uses r0/u0.
                applyTransition(this, navigation.isNext == true, navigation.isNext == null)
                B(R.id.Ui, ProfileCardFragment::class.java, ProfileCardFragment.createArguments(navigation.aboId, eventOrigin, true), tag)
                o()
            }
            onPageShown()
        }
    }

    abstract fun onPageShown()

    /**
     * Uses the default forward animation and hides the next button; previous is rewired to
     * onBackClick, which sends the current member's navigation again.
     */
    private fun <F : Fragment> showChildFragment(f: Class<F>) {
        childFragmentManager.beginTransaction().run {
            applyTransition(this)
            A(R.id.Ui, f, null)
            m()
        }

        binding.nextProfile.visibility = GONE
        binding.previousProfile.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun bindNextProfile(page: MemberListViewModel.PageTarget) {
        binding.nextProfile.run {
            // Undoes the GONE set by showChildFragment; the listener keeps this exact page target.
            visibility = VISIBLE
            setOnClickListener {
                onNextClick(page, it)
            }
        }
    }

    private fun bindPreviousProfile(target: PageTarget.MemberTarget?) {
        // A null target keeps the old listener but hides the button, so it cannot be tapped.
        if (target != null) {
            binding.previousProfile.setOnClickListener {
                onPreviousPageClick(target, it)
            }
        }

        binding.previousProfile.visibility = if (target == null) {
            GONE
        } else {
            VISIBLE
        }
    }

    // The first profile shown is added without an animation.
    private fun applyTransition(transaction: FragmentTransaction, isNext: Boolean = true, isFirstProfile: Boolean = false): FragmentTransaction {
        if (!isFirstProfile) {
            transaction.setCustomAnimations(
                when {
                    isNext -> R.anim.s0
                    else -> R.anim.r0
                },
                when {
                    isNext -> R.anim.t0
                    else -> R.anim.u0
                }
            )
        }
        return transaction
    }
}
