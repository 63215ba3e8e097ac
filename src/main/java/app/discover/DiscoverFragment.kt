/*
 * Hosts the discover screen: a header TabLayout of feed tabs, a child container that shows the
 * selected feed's fragment, a filters button, a previous-profile button, a dismissible info
 * banner, coachmark popups and onboarding tooltips. Data flows from FeedsViewModel.feeds combined
 * with the onboarding screen. Each emission rebuilds the tabs when their count changes, refreshes
 * the toolbar, opens the selected feed and applies the onboarding step. Tab taps go back into the
 * view model through onTabSelected and setSelectedTab, which emits new feeds and restarts that
 * loop. Remote config flags choose the layout, which view acts as the filters button, the popup
 * gravity and the tab styling.
 */
package app.discover

import affinity.AffinityFeedListener
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.coachmark.BasicCoachmark
import app.coachmark.Coachmark
import app.fragment.HashBindingFragment
import app.fragment.util.ViewHelper
import app.fragment.util.pulse
import app.navigation.AppRouter
import app.onboarding.OnboardingScreen
import app.onboarding.OnboardingState
import app.onboarding.OnboardingViewModel
import app.search.extended.SearchExtendedModeViewModel
import app.search.extended.SearchExtendedState
import app.tracker.EventTracker
import brarevex.BrareVexFragment
import banner.newfeatures.NewFeaturesBannerState
import banner.newfeatures.NewFeaturesDialog
import brand.BrandResources
import com.google.android.material.tabs.TabLayout
import discover.feeds.FeedType
import discover.feeds.FeedsViewModel
import discover.feeds.TabSelectionListener
import discover.feeds.TabType
import discover.feeds.TabsViewData
import discover.feeds.TabsWithOnBoardingViewData
import kotlinx.coroutines.launch
import lifecycle.combine.combineTwoLatest
import memberfilter.FiltersCriteriasViewModel
import memberfilter.ToggleOption
import members.paging.PagedMemberStore
import onboarding.OnBoarding
import onboarding.OnBoardingDialogFragment
import previousprofile.PreviousProfileState
import previousprofile.SearchViewModel
import remoteconfig.RemoteConfigProvider
import searchtoolbar.SearchToolbarState
import searchtoolbar.SearchToolbarViewModel
import searchtoolbar.SearchViewMode
import ui.binding5.CardItemBinding
import ui.binding5.FragmentItemBinding

/**
 * Because the fragment takes constructor parameters, it has to be created through a
 * FragmentFactory that supplies them. The layout is chosen at inflation from the
 * offer_merchandising_touchpoint_discover flag: Z1 when it is true, X1 otherwise.
 * isMerchandisingTouchpointEnabled reads the same flag for tab and header styling.
 */
class DiscoverFragment(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val brandResources: BrandResources,
    private val bannerNewFeaturesState: NewFeaturesBannerState,
    private val onBoardingState: OnboardingState,
    private val pagedMemberStore: PagedMemberStore,
    viewModelFactory: ViewModelProvider.Factory,
) : HashBindingFragment<FragmentItemBinding>({ inflater, container, attach ->
    FragmentItemBinding.bind(inflater.inflate(if (remoteConfig.getNamespace("feature-flip")
            .getBoolean("offer_merchandising_touchpoint_discover") == true
    ) {
        R.layout.Z1
    } else {
        R.layout.X1
    }, container, attach))
}), AffinityFeedListener, TabSelectionListener {
    // The filters coachmark is created on the first SearchExtendedState.Shown and reused after
    // that. It is dismissed on a tab change and in onDestroyView.
    private var filtersPopup: Coachmark? = null

    // Holds the profile id whose popup was last shown, so the same profile's popup is not shown
    // again when the Shown state re-emits.
    private var lastProfileId: String? = null

    // This callback is always enabled and sends back presses to the router. onStart registers it
    // with this fragment as lifecycle owner.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.navigateBack(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so it runs once per fragment instance, including when the fragment is
        // recreated.
        if (getSourceArgument() == "profile_capture") {
            onBoardingState.fromIxleNor = true
        }

        // Only RESULT_OK invalidates the paged store so members reload. A missing result key falls
        // back to RESULT_CANCELED, so nothing happens.
        setFragmentResultListener("paged_member_filters_request_key") { _, data ->
            val resultCode = data.getInt("paged_member_filters_result_key", Activity.RESULT_CANCELED)
            if (resultCode == Activity.RESULT_OK) {
                pagedMemberStore.invalidate()
            }
        }
    }

    override fun onDestroyView() {
        // The popup is shown against this fragment's view, so it is dismissed before that view is
        // destroyed.
        filtersPopup?.dismiss()

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the banner follows shouldBeDisplay changes made while the
        // screen was away.
        updateInfoToaster()
    }

    override fun onStart() {
        super.onStart()

        // Each start resets the view mode to the default: LIST when mnm_search_list is on, SWIPE
        // otherwise.
        feedViewModel.selectViewMode(defaultFeedType)

        // Removing the callback first stops repeated onStart calls from registering the same
        // callback twice.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons and the content tab listener are wired before the observers below start updating
        // them.
        setupViews()

        // Handle feed UI updates
        val sharedFlow = getFeedStateData()
        // The order matters. Tabs are rebuilt first so that openSelectedFeed and findTabForFeed
        // see the current tab views, then the toolbar, the feed fragment and the onboarding
        // tooltip follow. A null emission, meaning no onboarding screen yet, does nothing.
        sharedFlow.observe(viewLifecycleOwner) { tabsWithOnBoarding ->
            tabsWithOnBoarding?.let {
                updateTabs(tabsWithOnBoarding.tabsViewData)
                refreshToolbar()
                openSelectedFeed()
                applyOnboardingState(tabsWithOnBoarding.tabsViewData, tabsWithOnBoarding.onBoardingScreen)
            }
        }
        // showFiltersPopup reports displayed() back to this view model only once the popup is
        // actually shown.
        feedBannerViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == SearchExtendedState.Shown) {
                showFiltersPopup()
            }
        }

        toolbarViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SearchToolbarState.Idle -> {
                    // Idle hides the content bar, which holds the filters button and the results
                    // count.
                    binding.contentBinding.root.visibility = View.GONE
                }

                is SearchToolbarState.Show -> {
                    // Show makes the bar visible only for a feed with filters. For other feeds the
                    // visibility is left as it was.
                    val showCta = getSelectedFeed()?.feedType?.hasFilters == true
                    if (showCta) {
                        trackFiltersCtaDisplay()
                        binding.contentBinding.root.visibility = View.VISIBLE
                    }

                    // The results count is shown only in search list mode.
                    if (isSearchListEnabled) {
                        showSearchResultsCount(state.resultsCount)
                    }
                }
            }
        }
    }

    // Does nothing when no affinity FeedTab exists (index -1).
    override fun selectAffinityFeed() {
        val affinityTabIndex = findAffinityTabIndex()
        if (affinityTabIndex != -1) onTabSelected(affinityTabIndex)
    }

    // The flag is read again on every access. A null flag value counts as false.
    private val isSearchListEnabled: Boolean
        get() = remoteConfig.getNamespace("feature-flip").getBoolean("mnm_search_list") ?: false

    private fun getSourceArgument() = arguments?.getString(SOURCE_ARGUMENT)

    private fun getLayerArgument() = arguments?.getString(LAYER_ARGUMENT)

    // The gravity matches getFiltersButtonView: START pairs with the content-bar button, END with
    // the header's right icon.
    private fun getPopupGravity(): Int =
        if (isSearchListEnabled) Gravity.START else Gravity.END

    private fun getFiltersButtonView(): View =
        if (isSearchListEnabled) {
            binding.contentBinding.searchFiltersButton
        } else {
            binding.tabHeader.rightIcon
        }

    // The banner shows only when h2l_banner_update_xp is true and shouldBeDisplay is true; null
    // counts as false for both. Every showing, including every resume, reports a display event and
    // sets the click listeners again.
    private fun updateInfoToaster() {
        binding.cardItem.let { item ->
            if (remoteConfig.getNamespace("feature-flip")
                    .getBoolean("h2l_banner_update_xp") == true && bannerNewFeaturesState.shouldBeDisplay == true
            ) {
                item.root.visibility = View.VISIBLE
                appTracker.reportEvent("H2L", "InfoToaster_Display")

                val template = resources.getString(R.string.Yb)
                val message =
                    template.format(brandResources.name)
                item.caption.text = message

                item.icon.setOnClickListener {
                    onInfoToasterDismissClick(item, it)
                }
                item.root.setOnClickListener { view ->
                    onInfoToasterTapClick(item, view)
                }
            } else {
                item.root.visibility = View.GONE
            }
        }
    }

    // Setting shouldBeDisplay to false keeps the banner hidden on later calls to
    // updateInfoToaster.
    private fun onInfoToasterDismissClick(item: CardItemBinding, view: View) {
        bannerNewFeaturesState.shouldBeDisplay = false
        item.root.visibility = View.GONE
    }

    // A tap tracks the event and hides the banner for good, like a dismiss. It then opens
    // NewFeaturesDialog in the child fragment manager.
    private fun onInfoToasterTapClick(item: CardItemBinding, view: View) {
        appTracker.reportEvent("H2L", "InfoToaster_Tap")

        bannerNewFeaturesState.shouldBeDisplay = false
        item.root.visibility = View.GONE

        val dialog = NewFeaturesDialog()
        dialog.show(childFragmentManager, "new_features_layer_dialog")
    }

    private fun setupViews() {
        setupFiltersButton()
        setupPreviousProfileButton()
        registerTabListener()
    }

    // The button is activated while memberViewModel reports ToggleOption.OnChoice. Any other value
    // deactivates it.
    private fun setupFiltersButton() {
        val filtersButton = getFiltersButtonView()
        filtersButton.setOnClickListener {
            onFiltersClick(it)
        }
        memberViewModel.hasMemberFiltered { hasFilters ->
            filtersButton.isActivated = hasFilters == ToggleOption.OnChoice
        }
    }

    private fun onFiltersClick(view: View) {
        trackFiltersCtaTap()
        openSearchFilters()
    }

    // Visibility and the popup change only on PreviousProfileState.Shown. Other states leave the
    // button as it is.
    private fun setupPreviousProfileButton() {
        val previousProfileButton = binding.tabHeader.leftIcon
        previousProfileButton.setOnClickListener {
            onPreviousProfileClick(it)
        }

        searchViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is PreviousProfileState.Shown) {
                updateProfileButtonVisibility(previousProfileButton, state)

                scheduleProfilePopup(state)
            }
        }
    }

    private fun onPreviousProfileClick(view: View) {
        searchViewModel.show()
    }

    // The result of this launch comes back to passLauncher.
    private fun onPassButtonClick(view: View) {
        val intent = router.productNavigation.product("PASS", "1235")
        passLauncher.launch(intent)
    }

    // This is registered in a property initializer, so it happens during construction, before the
    // fragment is created, as registerForActivityResult requires. On RESULT_OK it invalidates the
    // paged store and reloads feeds with the current view mode and feed type.
    private val passLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pagedMemberStore.invalidate()
            feedViewModel.loadFeeds(
                searchViewMode = selectedFeedType,
                feedType = selectedFeed?.feedType
            )
        }
    }

    // Selecting the entry that is already selected is skipped. The binding check covers calls that
    // arrive after the view is gone. Otherwise the header tab moves, the view model is told (and
    // emits new feeds), and the filters popup is dismissed.
    override fun onTabSelected(position: Int) {
        val isNewTab = feedViewModel.feeds.value?.getOrNull(position)?.tabType != selectedFeed
        if (!isBindingNull() && isNewTab) {
            binding.tabHeader.tabLayout.apply {
                selectTab(getTabAt(position))
            }
            feedViewModel.setSelectedTab(position)
            filtersPopup?.dismiss()
        }
    }

    private fun isMerchandisingTouchpointEnabled() =
        remoteConfig.getNamespace("feature-flip")
            .getBoolean("offer_merchandising_touchpoint_discover") == true

    // onStart applies this default on every start.
    private val defaultFeedType: SearchViewMode
        get() = if (isSearchListEnabled) SearchViewMode.LIST else SearchViewMode.SWIPE

    // Maps the content bar's selected position to the SearchViewMode with that value. It falls
    // back to SWIPE when nothing matches, for example position -1 when no tab is selected.
    private val selectedFeedType: SearchViewMode
        get() =
            SearchViewMode.values().find { item ->
                item.value == binding.contentBinding.tabLayout.selectedTabPosition
            } ?: SearchViewMode.SWIPE

    // This is the FeedTab whose view data is marked selected. It is null when feeds have no value
    // or when the selected entry is not a FeedTab.
    private val selectedFeed: TabType.FeedTab?
        get() = feedViewModel.feeds.value?.find {
            it.tabType is TabType.FeedTab && it.isSelected
        }?.tabType as? TabType.FeedTab

    // JvmName avoids the JVM signature clash with the generated getter of the selectedFeed
    // property.
    @JvmName("findSelectedFeed")
    private fun getSelectedFeed(): TabType.FeedTab? = selectedFeed

    // The content bar's tab layout drives the view mode. The header's tab layout uses
    // tabSelectionListener.
    private fun registerTabListener() {
        binding.contentBinding.tabLayout.addOnTabSelectedListener(feedTabListener)
    }

    // The lambda gives null while the onboarding screen is null, and the observer in onViewCreated
    // ignores null values.
    private fun getFeedStateData(): LiveData<TabsWithOnBoardingViewData?> {
        return feedViewModel.feeds.combineTwoLatest(onboardingViewModel.screen) { tabs, screen ->
            screen?.let { TabsWithOnBoardingViewData(tabs, it) }
        }
    }

    // Header listener: a new selection is forwarded to onTabSelected, and reselection is ignored.
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = this@DiscoverFragment.onTabSelected(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    // Content-bar listener: a reselection also reapplies the view mode.
    private val feedTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectFeedByPosition(tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            selectFeedByPosition(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    // Positions with no matching SearchViewMode value are ignored.
    private fun selectFeedByPosition(position: Int) {
        val feedType: SearchViewMode? = SearchViewMode.values().find { it.value == position }
        feedType?.let { feedViewModel.selectViewMode(feedType) }
    }

    // Tabs are rebuilt only when the count changes. For example, with 3 tabs shown, an emission of
    // 4 removes all tabs and adds 4; a second emission of 4 leaves them alone even if their types
    // or selection differ.
    private fun updateTabs(tabs: List<TabsViewData>) {
        val tabLayout = binding.tabHeader.tabLayout
        if (tabLayout.tabCount != tabs.size) {
            tabLayout.removeAllTabs()

            // Remove listener before updating data to prevent reselection

            tabLayout.removeOnTabSelectedListener(tabSelectionListener)

            // Tabs are added in list order, so tab positions match list indices. findTabForFeed
            // relies on this.
            tabs.forEach { viewData ->
                when (val tabType: TabType = viewData.tabType) {

                    is TabType.FeedTab -> {
                        tabLayout.newTab()
                            .apply {
                                configureFeedTab(tabType = tabType)
                                tabLayout.addTab(
                                    this,
                                    viewData.isSelected,
                                )
                            }
                    }

                    is TabType.PlaceholderTab -> {
                        tabLayout.newTab().apply {
                            configureFiltersTab()
                            // Placeholder tabs are never added as selected.
                            tabLayout.addTab(this, false)
                        }
                    }
                }
            }

            // Re-add listener to listen new selection

            tabLayout.addOnTabSelectedListener(tabSelectionListener)
        }
    }

    // Two styles depend on the merchandising flag: a plain text label, or the S6 custom view with
    // the label set on tq. Both styles set the content description and make the tab clickable.
    private fun TabLayout.Tab.configureFeedTab(tabType: TabType.FeedTab) = apply {
        if (!isMerchandisingTouchpointEnabled()) {
            setText(tabType.feedType.labelRes)
            contentDescription = getString(tabType.feedType.labelRes)
            view.isClickable = true
        } else {
            val customTextView =
                LayoutInflater.from(
                    context
                ).inflate(R.layout.S6, null)

            customTextView.findViewById<TextView>(R.id.tq).apply {
                setText(tabType.feedType.labelRes)
                this.contentDescription = getString(tabType.feedType.labelRes)
            }
            setCustomView(customTextView)

            view.isClickable = true
        }
    }

    // Only the inner button reacts, and it calls onPassButtonClick. The tab itself is made
    // non-clickable. The pulse runs in the fragment's lifecycleScope.
    private fun TabLayout.Tab.configureFiltersTab(): TabLayout.Tab {
        val customTextView =
            LayoutInflater.from(context)
                .inflate(R.layout.U6, null)

        val filtersButton = customTextView.findViewById<ImageButton>(R.id.Ek)
        filtersButton.setOnClickListener { onPassButtonClick(it) }

        lifecycleScope.launch {
            filtersButton.pulse()
        }

        setCustomView(customTextView)

        view.isClickable = false
        return this
    }

    // With the merchandising flag on, a hidden button is GONE, and the right divider shows if
    // either this button or the right icon is visible. With the flag off, INVISIBLE keeps the
    // button's space and the left divider copies its visibility.
    private fun updateProfileButtonVisibility(view: ImageView, state: PreviousProfileState.Shown) {
        val tabHeader = binding.tabHeader
        if (isMerchandisingTouchpointEnabled()) {
            view.visibility = if (state.visible) View.VISIBLE else View.GONE

            if (view.visibility == View.VISIBLE || tabHeader.rightIcon.visibility == View.VISIBLE) {
                tabHeader.rightDivider.visibility = View.VISIBLE
            } else {
                tabHeader.rightDivider.visibility = View.GONE
            }
        } else {
            view.visibility = if (state.visible) View.VISIBLE else View.INVISIBLE
            tabHeader.leftDivider.visibility = view.visibility
        }
    }

    // Does nothing without a selected FeedTab. In list mode, feeds without filters hide the
    // toolbar. In swipe mode, the right icon and divider follow hasFilters, and a display event is
    // tracked when filters exist.
    private fun refreshToolbar() {
        selectedFeed?.let { feed ->
            searchViewModel.reset()
            if (isSearchListEnabled) {
                if (!feed.feedType.hasFilters) toolbarViewModel.hide()
            } else {
                val hasFilters = feed.feedType.hasFilters
                binding.tabHeader.rightIcon.visibility = if (hasFilters) View.VISIBLE else View.GONE
                binding.tabHeader.rightDivider.visibility =
                    if (!hasFilters) View.GONE else View.VISIBLE

                if (hasFilters) trackFiltersCtaDisplay()
            }
        }
    }

    // The "brarevex" layer argument replaces the selected feed with the audio game fragment. The
    // tap is still tracked for the selected feed.
    private fun openSelectedFeed(selectedFeed: TabType.FeedTab? = this.selectedFeed) {
        // The default parameter takes selectedFeed at call time.
        if (getLayerArgument() != "brarevex") {
            openFeedFromType(selectedFeed?.feedType)
        } else {
            showFragment(BrareVexFragment::class.java, AUDIO_GAME_FRAGMENT_TAG)
        }
        trackFeedCtaTap()
    }

    // Does nothing when the feed type or its fragment class is null. Using the enum name as the
    // tag gives each feed type its own reusable instance.
    private fun openFeedFromType(feedType: FeedType?) {
        feedType?.fragmentClass?.let { fragmentClass ->
            showFragment(fragmentClass, feedType.name)
        }
    }

    private fun openSearchFilters() {
        val searchIntent = router.searchNavigation.createCriteriaIntent()
        startActivity(searchIntent)
    }

    private fun trackFiltersCtaDisplay() {
        appTracker.reportEvent("Filters", "ButtonOnDiscoverCTA_Display")
    }

    private fun trackFiltersCtaTap() {
        appTracker.reportEvent("Filters", "ButtonOnDiscoverCTA_Tap")
    }

    // The when is an expression over FeedType, so every value needs a branch. A new FeedType will
    // not compile until one is added here. UNFILTERED_FEED and POLARIS_FEED share one action.
    private fun trackFeedCtaTap() {
        selectedFeed?.let {
            val action =
                when (it.feedType) {
                    FeedType.SUPER_MESSAGE_SELECTION_FEED -> "SelectionGalbeZaCTA_Tap"
                    FeedType.FILTERED_FEED -> "FilteredFeedCTA_Tap"
                    FeedType.UNFILTERED_FEED, FeedType.POLARIS_FEED -> "UnfilteredFeedCTA_Tap"
                    FeedType.ONLINE_FEED -> "OnlinesFeedCTA_Tap"
                    FeedType.EXPLORE_LIST_FEED -> "ExploreListFeedCTA_Tap"
                    FeedType.EXPLORE_SWIPE_FEED -> "ExploreSwipeFeedCTA_Tap"
                    FeedType.AFFINITY_FEED -> "AffinityFeedCTA_Tap"
                }

            appTracker.reportEvent("DiscoverPage", action)
        }
    }

    // Returns the index of the affinity FeedTab, or -1 when feeds have no value or contain no
    // affinity FeedTab. selectAffinityFeed ignores -1.
    private fun findAffinityTabIndex(): Int {
        val affinityTabIndex = feedViewModel.feeds.value
            ?.indexOfFirst { (it.tabType as? TabType.FeedTab)?.feedType == FeedType.AFFINITY_FEED }
            ?: -1
        return affinityTabIndex
    }

    // A fragment already registered under the tag, or by a switch still pending, is reused rather
    // than created again. Every switch adds an entry to the "Feeds" back stack.
    private fun showFragment(fragmentClass: Class<out Fragment>, tag: String) {
        childFragmentManager.executePendingTransactions()
        val currentFragment = childFragmentManager.findFragmentByTag(tag)
        if (currentFragment != null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.H6, currentFragment, tag)
                .addToBackStack(FEEDS_BACK_STACK_NAME)
                .commit()
        } else {
            // No fragment with this tag exists, so a new instance is created from the class with
            // null arguments.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.H6, fragmentClass, null, tag)
                .addToBackStack(FEEDS_BACK_STACK_NAME)
                .commit()
        }
    }

    // Posts after 100 ms on the main looper. This is not tied to the lifecycle, so
    // showPreviousProfilePopup checks the view before showing anything.
    private fun scheduleProfilePopup(state: PreviousProfileState.Shown) {
        Handler(Looper.getMainLooper()).postDelayed(
            { showPreviousProfilePopup(state) },
            100L,
        )
    }

    // A null count hides the text view instead of clearing its text.
    private fun showSearchResultsCount(resultsCount: String?) {
        val resultsTextView = binding.contentBinding.toolbarSearchResultsCount
        resultsCount?.let {
            resultsTextView.text = it
            resultsTextView.visibility = View.VISIBLE
        } ?: run {
            resultsTextView.visibility = View.GONE
        }
    }

    // lastProfileId is set only after the popup is actually shown. A state without a popup, or a
    // call while the view is null, can still lead to a later showing for the same profile.
    private fun showPreviousProfilePopup(state: PreviousProfileState.Shown) {
        if (state.profileId != lastProfileId) {
            state.popup?.let { popup ->
                view?.let { parent ->
                    val (xOffset, yOffset) = getViewAnchor(binding.tabHeader.leftIcon)
                    popup.show(
                        parentView = parent,
                        xOffset = xOffset,
                        yOffset = yOffset,
                    )
                    lastProfileId = state.profileId
                }
            }
        }
    }

    // Returns null when the fragment has no context. Otherwise it stores the coachmark in
    // filtersPopup so later calls reuse it.
    private fun createFiltersPopup(): BasicCoachmark? {
        return context?.let { context ->
            BasicCoachmark(
                context = context,
                textResId = R.string.q8,
                backgroundColor = R.color.e0,
                gravity = getPopupGravity(),
            ).also { popup ->
                filtersPopup = popup
                popup.onClickListener = ContentClickListener(popup)
            }
        }
    }

    // This coachmark click handler is a function object that dismisses the coachmark it was built
    // with.
    private class ContentClickListener(private val coachmark: Coachmark) : () -> Unit {
        override fun invoke() {
            coachmark.dismiss()
        }
    }

    // displayed() is reported only when a view exists and the popup was shown. It is skipped when
    // there is no context or no view.
    private fun showFiltersPopup() {
        (filtersPopup ?: createFiltersPopup())?.let {
            view?.let { parentView ->
                val (xOffset, yOffset) = getViewAnchor(getFiltersButtonView())
                it.show(
                    parentView = parentView,
                    xOffset = xOffset,
                    yOffset = yOffset,
                )
                feedBannerViewModel.displayed()
            }
        }
    }

    // Does nothing when tabs is empty or the screen is neither Finished nor Welcome. Finished
    // anchors on the affinity tab and Welcome on the filtered-feed tab. If that tab has no view,
    // no tooltip shows and onScreenClosed is not called.
    private fun applyOnboardingState(
        tabs: List<TabsViewData>,
        onBoarding: OnboardingScreen,
    ) {
        if (tabs.isNotEmpty()) {
            when (onBoarding) {
                OnboardingScreen.Finished -> {
                    val affinityTab = findTabForFeed(tabs, FeedType.AFFINITY_FEED)
                    affinityTab.second?.let { view ->
                        binding.tabHeader.tabLayout.let { tabLayout ->
                            val selectedTabPosition = tabLayout.selectedTabPosition
                            // The header is snapped without animation to the selected tab's scroll
                            // position. The same snap happens again when the tooltip is closed.
                            tabLayout.setScrollPosition(selectedTabPosition, 0f, false, false)

                            showOnboardingTooltip(
                                tooltip = createTooltip(
                                    view,
                                    R.string.J7,
                                ),
                                state = onBoarding,
                                onCutClick = {
                                    appTracker.reportEvent(
                                        "Onboarding",
                                        "TutoAffinity_Tap"
                                    )
                                    onTabSelected(affinityTab.first)
                                },
                                onCloseClick = {
                                    binding.tabHeader.tabLayout.setScrollPosition(
                                        selectedTabPosition,
                                        0f,
                                        false,
                                        false,
                                    )
                                },
                            )
                        }
                    }
                }

                OnboardingScreen.Welcome -> {
                    // A cut click here selects the filtered tab and then opens the criteria
                    // screen.
                    val filterTab = findTabForFeed(tabs, FeedType.FILTERED_FEED)
                    filterTab.second?.let { view ->
                        showOnboardingTooltip(
                            tooltip = createTooltip(view, R.string.H8),
                            state = onBoarding,
                            onCutClick = {
                                appTracker.reportEvent(
                                    "Onboarding",
                                    "TutoFilter_Tap"
                                )
                                onTabSelected(filterTab.first)
                                val searchIntent = router.searchNavigation.createCriteriaIntent()
                                startActivity(searchIntent)
                            },
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    // The index is -1 when no FeedTab has the feed type. getTabAt returns null for an out-of-range
    // index, so the view is null in that case.
    private fun findTabForFeed(
        tabs: List<TabsViewData>,
        feedType: FeedType,
    ): Pair<Int, TabLayout.TabView?> {
        val index = tabs.indexOfFirst {
            val tabType = it.tabType
            tabType is TabType.FeedTab && tabType.feedType == feedType
        }
        val tabView = binding.tabHeader.tabLayout.getTabAt(index)?.view
        return index to tabView
    }

    // The anchor's screen position and size are read at call time, so the tab view must already be
    // laid out for the tooltip to line up.
    private fun createTooltip(
        anchor: TabLayout.TabView,
        @StringRes messageResId: Int,
    ) = OnBoarding(
        form = OnBoarding.Shape.Rect(ViewHelper.dpToPx(context, 24F)),
        locationOnScreen = getTabLocation(anchor),
        height = anchor.height,
        width = anchor.width,
        text = getString(messageResId),
    )

    // The tooltip is shown in the parent fragment manager with a tag built from the state.
    // onScreenClosed runs right after show, so the step is marked closed when it is displayed, not
    // when it is dismissed.
    private fun showOnboardingTooltip(
        tooltip: OnBoarding,
        state: OnboardingScreen,
        onCutClick: () -> Unit,
        onCloseClick: () -> Unit = {},
    ) {
        OnBoardingDialogFragment.newInstance(tooltip).apply {
            this@apply.onCutClick = onCutClick
            this@apply.onCloseClick = onCloseClick
        }.show(parentFragmentManager, "TAG_$state")
        onboardingViewModel.onScreenClosed(state)
    }

    // Returns the horizontal center of the view's bottom edge in screen coordinates. For example,
    // a view at (100, 200) with width 60 and height 40 gives (130, 240).
    private fun getViewAnchor(view: View): Pair<Int, Int> {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return location[0] + view.width / 2 to location[1] + view.height
    }

    // Returns the tab view's top-left corner in screen coordinates.
    private fun getTabLocation(view: TabLayout.TabView): Point {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

    // The activity-scoped models are shared with other screens of the same activity.
    // memberViewModel and feedViewModel belong to this fragment. All are resolved lazily on first
    // access.
    private val searchViewModel: SearchViewModel by activityViewModels { viewModelFactory }
    private val memberViewModel: FiltersCriteriasViewModel by viewModels { viewModelFactory }
    private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }
    private val feedViewModel: FeedsViewModel by viewModels { viewModelFactory }
    private val feedBannerViewModel: SearchExtendedModeViewModel by activityViewModels { viewModelFactory }
    private val toolbarViewModel: SearchToolbarViewModel by activityViewModels { viewModelFactory }

    // SOURCE_ARGUMENT and LAYER_ARGUMENT are keys read from the fragment arguments. The other two
    // constants name the feed back stack entries and tag the BrareVexFragment.
    companion object {
        const val SOURCE_ARGUMENT = "source"
        const val LAYER_ARGUMENT = "layer"
        const val FEEDS_BACK_STACK_NAME = "Feeds"
        const val AUDIO_GAME_FRAGMENT_TAG = "FRAGMENT_AUDIO_GAME"
    }
}
