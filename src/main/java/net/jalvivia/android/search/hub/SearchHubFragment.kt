/*
 * Shows the saved-search hub list and routes its card clicks to new screens, deletions and
 * refreshes. Each onStart invalidates the member and saved-search stores, subscribes the stored
 * observer so that store changes call hubViewModel.load, and loads once itself; onStop
 * unsubscribes that same observer. Loaded states from hubViewModel fill the adapter, scroll back
 * to the saved search last opened, and report the list state once per start. Delete clicks go
 * through deleteViewModel: a success is broadcast by id on both store buses, and an error shows a
 * snackbar.
 */
package net.jalvivia.android.search.hub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import net.jalvivia.android.savedsearches.delete.presentation.DeleteSavedSearchState
import net.jalvivia.android.savedsearches.delete.presentation.DeleteSavedSearchViewModel
import net.jalvivia.android.savedsearches.store.MemberStoreInvalidator
import net.jalvivia.android.savedsearches.store.MembersStoreBusEvent
import net.jalvivia.android.savedsearches.store.SavedSearchesStoreBusEvent
import net.jalvivia.android.savedsearches.store.SavedSearchesStoreInvalidator
import net.jalvivia.android.savedsearches.store.SavedSearchesStoreObservable
import net.jalvivia.android.search.hub.databinding.FragmentSearchHubBinding
import net.jalvivia.android.search.hub.presentation.EmptySavedSearchItem
import net.jalvivia.android.search.hub.presentation.SavedSearchItem
import net.jalvivia.android.search.hub.presentation.SearchHubItem
import net.jalvivia.android.search.hub.presentation.SearchHubViewModel
import net.jalvivia.android.search.hub.presentation.SearchHubViewState
import net.jalvivia.android.search.hub.view.SearchHubAdapter
import app.tracker.AppTracker

class SearchHubFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    private val savedSearchesStoreObservable: SavedSearchesStoreObservable,
    private val savedSearchesStoreInvalidator: SavedSearchesStoreInvalidator,
    private val savedSearchesStoreBusEvent: SavedSearchesStoreBusEvent,
    private val membersStoreBusEvent: MembersStoreBusEvent,
    private val memberStoreInvalidator: MemberStoreInvalidator,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentSearchHubBinding>(
    FragmentSearchHubBinding::inflate
),
    SearchHubAdapter.SavedSearchClickListener,
    SearchHubAdapter.DeleteClickListener,
    SearchHubAdapter.NewSearchClickListener,
    SearchHubAdapter.NewSavedSearchClickListener,
    SearchHubAdapter.SeeMoreClickListener,
    SearchHubAdapter.PassClickListener,
    SearchHubAdapter.RetryClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both view models are built by the same injected factory producer.
     */
    private val hubViewModel: SearchHubViewModel by viewModels(factoryProducer = viewModelFactory)

    private val deleteViewModel: DeleteSavedSearchViewModel by viewModels(factoryProducer = viewModelFactory)

    /**
     * The fragment fills all seven listener slots, since it implements each adapter click
     * interface.
     */
    private val adapter: SearchHubAdapter by lazy {
        SearchHubAdapter(this, this, this, this, this, this, this, appTracker)
    }
    /**
     * Kept as one instance so that onStop unsubscribes the exact function that onStart subscribed;
     * a fresh hubViewModel::load reference would be a different object.
     */
    private lateinit var observer: (Boolean) -> Unit
    /**
     * Reset on each onStart; it turns true once trackListState has reported a list state, so the
     * report happens at most once per start.
     */
    private var listLoaded = false
    /**
     * Id of the saved search just opened, used when the next list arrives to scroll back to it,
     * then cleared.
     */
    private var pendingSelectedId: Int? = null
    /**
     * Set only by a delete click, so a delete state that arrives without one is ignored, such as
     * the last value LiveData replays to a new observer.
     */
    private var deletePending: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observer = hubViewModel::load
    }

    override fun onStart() {
        super.onStart()
        listLoaded = false
        memberStoreInvalidator.invalidate()
        savedSearchesStoreInvalidator.invalidate()
        savedSearchesStoreObservable.subscribe(observer)
        // Passes whether the adapter already shows items, for example true when returning to a
        // filled list.
        hubViewModel.load(adapter.itemCount > 0)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so store changes stop reloading while the fragment
        // is stopped.
        savedSearchesStoreObservable.unsubscribe(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hubViewModel.state.observe(viewLifecycleOwner, this::handleHubState)
        deleteViewModel.state.observe(viewLifecycleOwner, this::handleDeleteState)
        binding.run {
            setupList(savedSearchList)
        }
    }

    override fun onRetryClick() {
        hubViewModel.load(false)
    }

    private fun handleHubState(model: SearchHubViewState?) {
        // Only Loaded changes the list; other states leave it as it is.
        when (model) {
            is SearchHubViewState.Loaded -> showSavedSearches(model.items)
            else -> Unit
        }
    }

    private fun handleDeleteState(model: DeleteSavedSearchState?) {
        // The flag is cleared by the first delete state delivered, whatever that state is.
        if (deletePending) {
            deletePending = false
            when (model) {
                is DeleteSavedSearchState.Success -> deleteSavedSearch(model.id)
                is DeleteSavedSearchState.Error -> showDeleteError()
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // Skips scrolling when the fragment is detached or the fragment manager has saved its state, since
        // the posted call may run after that.
        if (!this.isAdded || this.parentFragmentManager.isStateSaved) return
        binding.savedSearchList.layoutManager?.scrollToPosition(position)
    }

    private fun setupList(view: RecyclerView) {
        view.run {
            val spacingFromEdgeResource = resources.getDimensionPixelOffset(R.dimen.search_hub_spacing_from_edge)
            val spacingBetweenCardsResource = resources.getDimensionPixelOffset(R.dimen.search_hub_spacing_between_cards)
            addItemDecoration(
                SearchHubItemDecoration(
                    spacingFromEdge = spacingFromEdgeResource,
                    spacingBetweenCards = spacingBetweenCardsResource
                )
            )
            adapter = this@SearchHubFragment.adapter
        }
    }

    override fun openPassFlow() {
        // The request code 23 is matched in onActivityResult.
        startActivityForResult(router.productNavigation.product("PASS", "1160"), 23)
    }

    override fun onSeeMoreClick() {
        savedSearchesStoreBusEvent.notifySeeMore()
        appTracker.reportEvent("Search_SearchHub", "SeeMore_Tap", "Card")
    }

    override fun onNewSearchClick() {
        openNewSearch(true)
    }

    override fun onSavedSearchClick(item: SavedSearchItem) {
        pendingSelectedId = item.id
        openSavedSearch(item)
    }

    /**
     * Only notifies both store buses; any reload arrives through the store subscription.
     */
    override fun onRefresh() {
        membersStoreBusEvent.notifyRefresh()
        savedSearchesStoreBusEvent.notifyRefresh()
    }

    override fun onDeleteClick(item: SavedSearchItem) {
        deletePending = true
        deleteViewModel.delete(item.id)
    }

    override fun onNewSavedSearchClick() {
        openNewSearch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads only after the pass flow started in openPassFlow returns RESULT_OK.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            hubViewModel.load(true)
        }
    }

    private fun showSavedSearches(savedSearches: List<SearchHubItem>) {
        adapter.submitList(savedSearches)
        // The scroll is posted to run on a later main-thread message instead of while the new list
        // is being applied; an index of -1 means no scroll.
        indexOfSelected(savedSearches).let { if (it >= 0) binding.savedSearchList.post { scrollToPosition(it) } }
        pendingSelectedId = null
        // A list holding neither kind of saved-search item leaves listLoaded false, so a later
        // Loaded state tries the report again.
        if (!listLoaded) {
            listLoaded = trackListState(savedSearches)
        }
    }

    private fun showDeleteError() {
        Snackbar.make(binding.savedSearchList, R.string.search_hub_delete_error, Snackbar.LENGTH_LONG).show()
    }

    private fun deleteSavedSearch(id: Int) {
        // The deleted id goes to both buses so that the member and saved-search stores each drop
        // it.
        membersStoreBusEvent.notifyDeleted(id)
        savedSearchesStoreBusEvent.notifyDeleted(id)
    }

    private fun openNewSearch(isHubEmpty: Boolean = false) {
        // isHubEmpty is true only from the new-search card, which also picks the tracked event
        // name.
        startActivity(router.searchNavigation.createCriteriaIntent(isHubEmpty))
        val event = if (isHubEmpty) "NewSearch_Tap" else "NewSavedSearch_Tap"
        appTracker.reportEvent("Search_SearchHub", event, "Card")
    }

    private fun openSavedSearch(item: SavedSearchItem) {
        startActivity(router.searchNavigation.createSavedListIntent(item.id, item.title, item.optIn, item.criteria, 22))
        appTracker.reportEvent("Search_SearchHub", "SavedSearch_Tap", "Card")
    }

    private fun trackListState(savedSearches: List<*>): Boolean =
        savedSearches.any { it is SavedSearchItem }.takeIf { it }
            ?.let {
                appTracker.reportEvent("Search_SearchHub", "SavedSearch_State", "Ok")
                true
            } ?: savedSearches.any { it is EmptySavedSearchItem }.takeIf { it }?.let {
            appTracker.reportEvent("Search_SearchHub", "SavedSearch_State", "Empty")
            true
        } ?: false

    private fun indexOfSelected(savedSearches: List<SearchHubItem>): Int =
        savedSearches.run {
            pendingSelectedId?.let { selectedId ->
                indexOfFirst {
                    it is SavedSearchItem && it.id == selectedId
                }
            } ?: -1
        }

    companion object
}
