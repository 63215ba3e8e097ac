/*
 * Shows a section of online members once the fragment starts, using the category ONLINE. The view
 * model is loaded in onStart, and its states reach onDiscoverStateChanged through the observer set
 * up in onViewCreated. A Success with items fills the horizontal list and shows the whole root;
 * every other state, and an empty list, hides it. A tap on a member or on the call to action
 * reports to onlineMemberListListener, then opens the online profile swipe screen through the
 * router.
 */
package net.jalvivia.android.activities.empty.feed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.activities.empty.feed.databinding.EmptyFeedFragmentBinding
import app.fragment.HashBindingFragment
import discover.items.DiscoverItemsViewState as DiscoverItemState
import discover.items.DiscoverItemsViewModel as DiscoverItemViewModel
import discover.items.DiscoverItemUi as DiscoverItem
import analytics.events2.ClickListener as OnlineMemberListListener
import discovery.DiscoverCategory
import net.jalvivia.android.discover.ui.lists.horizontal.DiscoverHorizontalListView
import app.navigation.AppRouter

class EmptyFeedFragment(
    private val router: AppRouter,
    vmFactoryProducer: () -> ViewModelProvider.Factory
) : HashBindingFragment<EmptyFeedFragmentBinding>(
    EmptyFeedFragmentBinding::inflate
) {

    /**
     * Must be set before the first tap, since openProfile reads it before navigating; an unset
     * value throws UninitializedPropertyAccessException.
     */
    lateinit var onlineMemberListListener: OnlineMemberListListener

    /**
     * ownerProducer returns this fragment, so the view model is scoped to the fragment rather than
     * to the activity.
     */
    private val viewModel: DiscoverItemViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = vmFactoryProducer
    )

    private fun onDiscoverStateChanged(state: DiscoverItemState) {
        // Any state other than Success hides the section, including loading and error states.
        when (state) {
            is DiscoverItemState.Success -> showDiscoverItems(state.list)
            else -> hideSection()
        }
    }

    private fun showDiscoverItems(items: List<DiscoverItem>) {
        if (items.isEmpty()) {
            hideSection()
        } else {
            val listView: DiscoverHorizontalListView = binding.onlineMembersList
            binding.root.isVisible = true
            // The click listeners are set again on every Success, replacing the earlier ones.
            listView.showItems(items = items, showPlus = false)
            // on click on a member
            listView.setListenerMember {
                openProfile(it)
            }
            // on click on the call to action
            listView.setListenerCta {
                openProfile()
            }
        }
    }

    private fun hideSection() {
        binding.root.isVisible = false
    }

    /**
     * A null profileId comes from the call to action, so no member is chosen.
     */
    private fun openProfile(profileId: String? = null) {
        onlineMemberListListener.onClick()
        startActivity(router.profileSwipeNavigation.displayProfileSwipeOnline(profileId))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list reloads each time the fragment returns to the
        // foreground.
        viewModel.load(DiscoverCategory.ONLINE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes the observer when the view is destroyed, so binding is never
        // touched after that.
        viewModel.liveData.observe(viewLifecycleOwner) { onDiscoverStateChanged(it) }
    }
}
