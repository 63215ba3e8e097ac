package net.jalvivia.android.activities.empty.feed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.activities.empty.feed.databinding.EmptyFeedFragmentBinding
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.discoverItem.presentation.DiscoverItemState
import net.jalvivia.android.discover.discoverItem.presentation.DiscoverItemViewModel
import net.jalvivia.android.discover.model.DiscoverItem
import net.jalvivia.android.discover.ui.lists.horizontal.DiscoverHorizontalListView
import net.jalvivia.android.membersstore.MemberListType
import app.navigation.AppRouter

class EmptyFeedFragment(
    private val router: AppRouter,
    vmFactoryProducer: () -> ViewModelProvider.Factory
) : HashBindingFragment<EmptyFeedFragmentBinding>(
    EmptyFeedFragmentBinding::inflate
) {

    /**
     * Must be assigned before any list click, since openProfile calls it and an unset lateinit
     * throws.
     */
    lateinit var onlineMemberListListener: OnlineMemberListListener

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the activity.
     */
    private val viewModel: DiscoverItemViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = vmFactoryProducer
    )

    /**
     * Any state other than Loaded, including loading or error, hides the whole section.
     */
    private fun onDiscoverStateChanged(state: DiscoverItemState) {
        when (state) {
            is DiscoverItemState.Loaded -> showDiscoverItems(state.items)
            else -> hideSection()
        }
    }

    private fun showDiscoverItems(items: List<DiscoverItem>) {
        // An empty loaded list is treated like no data and hides the section.
        if (items.isEmpty()) {
            hideSection()
        } else {
            val listView: DiscoverHorizontalListView = binding.b
            binding.root.isVisible = true
            listView.setItems(items = items, isPremium = false)
            // on click on a member
            listView.setListenerMember {
                openProfile(it)
            }
            // on click on the call to action
            listView.setListenerCta {
                // The call to action opens profile browsing with a null profileId.
                openProfile()
            }
        }
    }

    private fun hideSection() {
        binding.root.isVisible = false
    }

    private fun openProfile(profileId: String? = null) {
        // The listener is notified before the activity starts.
        onlineMemberListListener.onClick()
        startActivity(router.profileSwipeNavigation.source(source = "online", profileId = profileId))
    }

    override fun onStart() {
        super.onStart()
        // Set on each start so the list type is re-applied whenever the fragment becomes visible.
        viewModel.setMemberListType(MemberListType.ONLINE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle so updates stop when the view is destroyed while the
        // fragment survives.
        viewModel.state.observe(viewLifecycleOwner) { onDiscoverStateChanged(it) }
    }
}
