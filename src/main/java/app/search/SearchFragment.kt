/*
 * Shows a paged grid of member search results and switches its screen between loading, empty,
 * error and content according to the SearchState values that the activity-scoped SearchViewModel
 * emits. onViewCreated wires the list, the scroll listeners and the event subscriptions, and
 * onDestroyView removes the two it added. A refresh can come from page visibility,
 * interaction-store changes, ARCancellable events, the retry button or a successful boost, and
 * swipe-to-refresh or a returned PASS purchase invalidates the paging store. Member taps route
 * through AppRouter and carry pageSource, which follows the filter toggle. The PASS and boost
 * purchase flows come back by two different result paths.
 */
package app.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.coroutines.DispatcherProvider
import app.feed.list.FeedAdapter
import app.feed.list.ItemOffsetDecoration
import app.fragment.HashBindingFragment
import app.interactions.InteractionStoreObservable
import interactions.InteractionsViewModel
import app.navigation.AppRouter
import app.reactivation.ReactivatedPassDialog
import app.scroll.EndlessScrollListener
import app.scroll.ExtendedModeScrollListener
import app.search.extended.SearchExtendedModeViewModel
import app.tracker.AppTrackerUtils
import app.tracker.EventTracker
import app.ui.binding17.MembersListBinding as FragmentSearchResultBinding
import activityutil.getActivityIntent
import boost.state.BoostState
import boost.state.BoostViewModel
import design.extensions.alignToTop
import design.extensions.applyAccentStyle
import design.extensions.resolveAttributeColor
import kotlinx.coroutines.launch
import app.call.events.CallEventListener
import logging.Logger
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListListener
import members.paging.CacheableStore
import members.paging.ObserverRegistry
import memberfilter.FiltersCriteriasViewModel
import memberfilter.ToggleOption
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import observe.events.EventBus
import observe.events.Observer
import reactivation.ReactivationListener
import remoteconfig.RemoteConfigProvider
import search.list.presentation.SearchState
import search.list.presentation.SearchViewModel
import searchtoolbar.SearchToolbarViewModel
import searchtoolbar.SearchViewMode
import com.google.android.material.snackbar.Snackbar

/**
 * Every view model is built from the one injected viewModelFactory, and the fragment acts as the
 * member-list, reactivation and call listener for its own adapter.
 */
class SearchFragment(
    private val router: AppRouter,
    private val pageObservable: ObserverRegistry,
    private val pageInvalidator: CacheableStore,
    private val interactionStoreObservable: InteractionStoreObservable,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val cacheProvider: EventBus,
    private val executorFactory: DispatcherProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentSearchResultBinding>(FragmentSearchResultBinding::inflate), MemberListListener,
    ReactivationListener, CallEventListener {

    /**
     * Lazy, so the adapter is only built once the list is wired in onViewCreated, and the same
     * instance is reused if the view is recreated.
     */
    private val adapter: FeedAdapter by lazy { FeedAdapter(remoteConfig, this, this, this) }

    /**
     * When the list nears its end, this requests the next page; showContent and the payment states
     * turn it off through setLoadingState.
     */
    private val loadMore = EndlessScrollListener { searchViewModel.loadNextPage() }
    /**
     * Added to the list only when the extended-mode flag is on, and it calls show or reset on the
     * extended-mode view model as scrolling crosses the mode start.
     */
    private val errorState = ExtendedModeScrollListener({ profileViewModel.show() }) { profileViewModel.reset() }

    /**
     * Sent to favorites, display and conversation navigation, and switched by the filter toggle in
     * onViewCreated.
     */
    private var pageSource: String = "EXPLORE_LIST"

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity and outlives this
     * fragment's view.
     */
    private val searchViewModel: SearchViewModel by activityViewModels(factoryProducer = viewModelFactory)
    /**
     * Fragment-scoped, unlike the search, extended-mode and toolbar models.
     */
    private val interactionViewModel: InteractionsViewModel by viewModels(factoryProducer = viewModelFactory)
    private val profileViewModel: SearchExtendedModeViewModel by activityViewModels(factoryProducer = viewModelFactory)
    private val filtersViewModel: FiltersCriteriasViewModel by viewModels(factoryProducer = viewModelFactory)
    private val listViewModel: SearchToolbarViewModel by activityViewModels(factoryProducer = viewModelFactory)
    private val loadingViewModel: BoostViewModel by viewModels(factoryProducer = viewModelFactory)

    /**
     * Uses viewLifecycleOwner, so it is valid only while the view exists, and that is why it is
     * added in onViewCreated and removed in onDestroyView.
     */
    private val visibilityCallback: (Boolean) -> Unit = { isVisible ->
        viewLifecycleOwner.lifecycleScope.launch(executorFactory.mainDispatcher()) {
            searchViewModel.onPageVisibilityChanged(isVisible)
        }
        refreshSearch()
    }

    private val refreshCallback: () -> Unit = { refreshSearch() }

    /**
     * Any ARCancellable published on the event bus triggers a full search refresh, and the value
     * itself is ignored.
     */
    private val cancellableCallback = object : Observer<ARCancellable> {
        override fun accept(value: ARCancellable) = refreshSearch()
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created, and the boost result arrives here.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPassResult(it) }

    override fun onMemberLongClick(event: MemberEvent) {
        // Opens the member display screen with the current pageSource and a fixed third argument
        // of 0.
        startActivity(
            router.displayNavigation.createDisplayIntent(
                event.memberId,
                pageSource,
                0
            )
        )
    }

    override fun onMemberClick(event: MemberEvent) {
        // Adds the member to favorites under the current pageSource, and the completion callback
        // is left empty.
        interactionViewModel.addToFavorites(event.memberId, pageSource) { }
    }

    override fun onMemberAction(event: MemberEvent) {
        // Do nothing
    }

    override fun onReactivated() {
        // Shown on the child fragment manager, so it is tied to this fragment's lifecycle.
        ReactivatedPassDialog(appTracker).show(childFragmentManager, "reactivation-reactivated-pass-dialog")
    }

    override fun onRegularMessageClick(event: MemberEvent) {
        val intent = router.inboxNavigation.conversation(
            event.memberId,
            pageSource,
            "1034",
            false
        )
        startActivity(intent)
    }

    override fun onGalbeZaClick(event: MemberEvent) {
        Logger.warn("onGalbeZa() not implemented")
    }

    override fun onConfirmAction(memberInfo: MemberInfoEvent, actionFinishLoading: () -> Unit) {
        // Do nothing
    }

    /**
     * Blurred members lead straight to the PASS purchase, without the tracking event that the
     * breaker card sends.
     */
    override fun onBlurredMemberClick() {
        launchPass()
    }

    /**
     * Only the flipper child changes, and the toolbar gets a null count because no results exist.
     */
    private fun showErrorState() {
        setDisplayedState(STATE_ERROR)
        setListSource()
    }

    private fun showEmptyState() {
        setDisplayedState(STATE_EMPTY)
        setListSource()
    }

    /**
     * Hides the payment card and enables swipe-to-refresh again, both of which showBreaker or
     * showRestricted may have changed.
     */
    private fun showContent(d: SearchState.List) {
        binding.membersList.isRefreshing = false
        binding.cardBinding.root.visibility = View.GONE
        adapter.submitList(d.items)
        // completed is handed straight to the endless scroll listener so that paging stops
        // once the last page is loaded.
        loadMore.setLoadingState(d.completed)
        // Must match the check in onViewCreated, because errorState only receives scroll events if
        // it was added to the list there.
        if (isFilteredModeEnabled) {
            errorState.setMode(d.extendedModeStartIndex, d.extendedModeRequestUUID)
        }
        binding.membersList.isEnabled = true
        setDisplayedState(STATE_CONTENT)
        setListSource(d.resultsCount)
    }

    /**
     * Shows the items behind a payment card and disables pull-to-refresh; the card and its button
     * both go through onSubscribeTapped.
     */
    private fun showBreaker(e: SearchState.PaymentList) {
        binding.membersList.isRefreshing = false
        binding.membersList.isEnabled = false

        binding.cardBinding.run {
            root.run {
                visibility = View.VISIBLE
                setOnClickListener { onBreakerButtonClick(it) }
            }
            button.setOnClickListener { onBreakerLinkClick(it) }
            text.text = e.breakerPaymentTitle
        }

        adapter.submitList(e.items)
        // Passing true marks paging as finished, so no further pages load while the card is shown.
        loadMore.setLoadingState(true)
        setDisplayedState(STATE_CONTENT)
        setListSource(e.resultsCount)
    }

    /**
     * Same as showBreaker but with the card hidden, so there is no way to subscribe from this
     * state.
     */
    private fun showRestricted(f: SearchState.PaymentProcessImpossibleList) {
        binding.membersList.isRefreshing = false
        binding.membersList.isEnabled = false
        binding.cardBinding.root.visibility = View.GONE
        adapter.submitList(f.items)
        loadMore.setLoadingState(true)
        setDisplayedState(STATE_CONTENT)
        setListSource(f.resultsCount)
    }

    private fun setListSource(source: String? = null) {
        listViewModel.show(SearchViewMode.LIST, source)
    }

    /**
     * Sets the child only when it differs, so repeated states do not reset the flipper; the values
     * are the companion constants used as child indices.
     */
    private fun setDisplayedState(state: Int) {
        if (binding.flipper.displayedChild != state) {
            binding.flipper.displayedChild = state
        }
    }

    private fun refreshSearch() {
        searchViewModel.refresh()
    }

    /**
     * A cancelled or failed boost flow is ignored silently.
     */
    private fun onPassResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            announceBoostActivated()
        }
    }

    /**
     * Uses resultLauncher, so the outcome comes back through onPassResult, not onActivityResult.
     */
    private fun requestBoost() {
        resultLauncher.launch(
            router.productNavigation.product("NRC_BOOST", "1151")
        )
    }

    /**
     * Uses the request-code API, so the result comes back to onActivityResult tagged with
     * REQUEST_PASS.
     */
    private fun launchPass() {
        startActivityForResult(router.productNavigation.product("PASS", "1229"), REQUEST_PASS)
    }

    private fun onBreakerButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onSubscribeTapped()
    }

    private fun onBreakerLinkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onSubscribeTapped()
    }

    private fun onSubscribeTapped() {
        appTracker.reportEvent("search_blurred_list", "breaker_tap", "Subscribe")
        launchPass()
    }

    /**
     * Each step checks for a null context or activity, so it can run after detachment without
     * throwing, although the refresh always runs.
     */
    private fun announceBoostActivated() {
        context?.let {
            val boostActivatedIntent = Intent("net.jalvivia.android.action.BOOST_ACTIVATED")
            it.sendBroadcast(boostActivatedIntent)
        }

        refreshSearch()

        activity?.let {
            Snackbar.make(
                it.findViewById(android.R.id.content),
                R.string.boost_activated,
                Snackbar.LENGTH_SHORT
            )
                .applyAccentStyle()
                .alignToTop()
                .show()
        }
    }

    private fun showToast() {
        Toast.makeText(requireContext(), R.string.boost_activation_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * release() is one of the listener callbacks, and here it starts the boost purchase.
     */
    override fun release() {
        requestBoost()
    }

    private fun isMnmSearchListEnabled(): Boolean {
        // Read from remote config on every call, not cached, and only a value equal to true
        // enables it.
        return remoteConfig
            .getNamespace("feature-flip")
            .getBoolean("mnm_search_list") == true
    }

    /**
     * A getter, so each check reads the current flag value.
     */
    private val isFilteredModeEnabled: Boolean
        get() {
            return remoteConfig.getNamespace("feature-flip")
                .getBoolean("h2l_filters_extended_mode") == true
        }

    /**
     * onLoadFinished runs before either outcome is handled, so the caller's loading indicator ends
     * even if the boost failed.
     */
    override fun setCallback(onLoadFinished: () -> Unit) {
        loadingViewModel.showBoost { state ->
            val isSuccess = state == BoostState.Boosted
            onLoadFinished.invoke()
            if (isSuccess) {
                announceBoostActivated()
            } else {
                showToast()
            }
        }
    }

    /**
     * The intent is tracked only when the flag is on and the fragment is attached to an activity.
     */
    private fun trackFilteredFeed() {
        if (isMnmSearchListEnabled()) {
            activity?.let { activity ->
                AppTrackerUtils.trackIntent(appTracker, activity.getActivityIntent(), "filtered-feed?mode=list")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful PASS shows the loader and invalidates the cached pages, so the reload comes
        // from the paging store, not from refreshSearch.
        if (requestCode == REQUEST_PASS && resultCode == Activity.RESULT_OK) {
            setDisplayedState(STATE_LOADING)
            pageInvalidator.invalidate()
        }
    }

    override fun onDestroy() {
        // The search model is activity-scoped, yet it is disposed when this fragment is destroyed.
        searchViewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Undoes exactly the two subscriptions made in onViewCreated, which keeps a callback from
        // touching a destroyed view lifecycle.
        cacheProvider.unsubscribe(ARCancellable::class.java, cancellableCallback)
        pageObservable.removeListener(visibilityCallback)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Interaction changes trigger refreshes only between onStart and onStop.
        interactionStoreObservable.register(refreshCallback)
    }

    override fun onStop() {
        interactionStoreObservable.unregister(refreshCallback)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscriptions are made before the first refresh, so visibility and cancellation
        // events from then on reach the fragment.
        pageObservable.addListener(visibilityCallback)
        cacheProvider.subscribe(ARCancellable::class.java, cancellableCallback)

        binding.emptyBinding.emptyView.setCtaClickListener {
            startActivity(router.searchNavigation.createCriteriaIntent())
        }
        binding.errorLayout.setOnErrorButtonClickListener { onErrorRetry(it) }

        binding.membersList.run {
            adapter = this@SearchFragment.adapter
            setOnRefreshListener { onRefreshRequested() }
            (layoutManager as? GridLayoutManager)?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = this@run.getSpanSize(position)
            })
            addItemDecoration(ItemOffsetDecoration())
            addOnScrollListener(loadMore)

            if (isFilteredModeEnabled) {
                addOnScrollListener(errorState)
            }

            setColorSchemeColors(requireContext().resolveAttributeColor(R.attr.refreshIndicatorColor))
        }

        // Each state maps to one flipper child, and the three list states also submit items and
        // update the toolbar count.
        searchViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SearchState.Loading -> setDisplayedState(STATE_LOADING)
                is SearchState.Empty -> showEmptyState()
                is SearchState.Error -> showErrorState()
                is SearchState.List -> showContent(state)
                is SearchState.PaymentList -> showBreaker(state)
                is SearchState.PaymentProcessImpossibleList -> showRestricted(state)
            }
        }

        // The initial load runs on every view creation, including when returning from the back
        // stack.
        refreshSearch()
        trackFilteredFeed()
        // For example, OnChoice sets pageSource to "EXPLORE_LIST_FILTERED", and later taps carry
        // that value.
        filtersViewModel.hasMemberFiltered {
            val value = when (it) {
                ToggleOption.OffChoice -> "EXPLORE_LIST"
                ToggleOption.OnChoice -> "EXPLORE_LIST_FILTERED"
            }
            pageSource = value
        }
    }

    /**
     * Refreshes, then shows the loader at once rather than waiting for a Loading state.
     */
    fun onErrorRetry(@Suppress("UNUSED_PARAMETER") view: View) {
        refreshSearch()
        setDisplayedState(STATE_LOADING)
    }

    fun onRefreshRequested() {
        // Pull-to-refresh invalidates the paging store instead of calling refreshSearch.
        pageInvalidator.invalidate()
    }

    /**
     * The first four constants are ViewFlipper child indices that must match the layout's child
     * order, and REQUEST_PASS pairs launchPass with onActivityResult.
     */
    companion object {
        private const val STATE_LOADING = 0
        private const val STATE_EMPTY = 1
        private const val STATE_ERROR = 2
        private const val STATE_CONTENT = 3
        private const val REQUEST_PASS = 22
    }
}
