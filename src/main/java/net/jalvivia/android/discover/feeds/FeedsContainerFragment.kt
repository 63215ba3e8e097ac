/*
 * Hosts feed child fragments inside a FeedsView. Feeds are loaded from FeedsViewModel on every
 * start, and only Loaded states are bound to the view. The container ids are kept in memory and in
 * the saved state, so the empty containers can be rebuilt when the view is recreated. A swipe
 * refresh reloads the feeds and forwards the refresh to each child implementing Refreshable.
 */
package net.jalvivia.android.discover.feeds

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.feeds.databinding.FragmentFeedsContainerBinding
import net.jalvivia.android.discover.feeds.presentation.FeedItem
import net.jalvivia.android.discover.feeds.presentation.FeedsViewModel
import net.jalvivia.android.discover.feeds.presentation.FeedsViewState

class FeedsContainerFragment constructor(
    private val feedsFragmentFactory: FragmentFactory,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentFeedsContainerBinding>(BindingInflater), SwipeRefreshLayout.OnRefreshListener {

  companion object

  private val viewModel: FeedsViewModel by viewModels(factoryProducer = viewModelFactory)

  /**
   * The last list actually bound. When it is null, the next Loaded list binds even if it equals
   * the previous one.
   */
  private var items: List<FeedItem>? = null

  private var containerIds: List<Int>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // The factory must be set before super.onCreate, because that call restores child fragments
    // and needs the factory to instantiate them.
    childFragmentManager.fragmentFactory = feedsFragmentFactory
    super.onCreate(savedInstanceState)
  }

  private fun onViewStateChanged(viewState: FeedsViewState) {
    when (viewState) {
      is FeedsViewState.Loaded -> {
        updateItems(viewState.items)
      }
      else -> Unit
    }
  }

  private fun updateItems(items: List<FeedItem>) {
    if (this.items == items) {
      return
    }
    containerIds = items.map(FeedItem::id)

    // Ids are still stored, so the saved ids stay current even when the transaction is skipped;
    // items are stored only once bound, so an equal list later still binds.
    if (childFragmentManager.isStateSaved) {
      return
    }

    this.items = items
    binding.feeds.bindItems(items, childFragmentManager)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // When no ids are known, null is stored and nothing is rebound on restore.
    outState.putIntegerArrayList("CONTAINER_IDS", containerIds?.let(::ArrayList))
  }

  override fun onStart() {
    super.onStart()
    viewModel.loadFeeds()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (containerIds ?: savedInstanceState?.getIntegerArrayList("CONTAINER_IDS"))?.let {
      binding.feeds.bindIds(it)
    }
    viewModel.viewState.observe(viewLifecycleOwner) {
      onViewStateChanged(it)
    }
  }

  override fun onRefresh() {
    // Clearing items forces the reloaded list to bind even if it is unchanged.
    items = null
    viewModel.loadFeeds()
    childFragmentManager.fragments.forEach {
      if (it is Refreshable) {
        it.onRefresh()
      }
    }
  }
}
