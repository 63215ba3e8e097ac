/*
 * Builds the tab list, tracks which tab is selected, and publishes both as one list of view data.
 * loadFeeds passes two lambdas to ViewModelCoroutines.launchWithResult with ioContext. The second
 * lambda assembles the tabs from feature flags, pass eligibility and the member's registration
 * date. The first takes that list, settles the selected index, then stores the tabs. feeds is
 * recomputed whenever tabs or selectedTab changes, and it emits only results that differ from the
 * previous one.
 */
package discover.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import coroutines.ViewModelCoroutines
import date.DaysSinceCalculator
import eligibility.EligibilityChecker
import kotlin.coroutines.CoroutineContext
import lifecycle.combine.combineTwoLatest
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import searchtoolbar.SearchViewMode
import java.time.Clock
import java.time.Instant

class FeedsViewModel(
    private val ioContext: CoroutineContext,
    private val remoteConfig: RemoteConfigProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val clock: Clock,
    private val membersService: MembersService,
) : ViewModel() {
    /**
     * Null until the first load finishes; the feeds mapping treats null as an empty list.
     */
    private val tabs = MutableLiveData<List<TabType>>()
    /**
     * Index into tabs. setSelectedTab never stores -1, so this stays null until some FeedTab index
     * is chosen.
     */
    private val selectedTab = MutableLiveData<Int>()

    /**
     * Only FeedTab entries can be marked selected, and a placeholder always gets isSelected false.
     * Example: tabs [Placeholder, Feed A, Feed B] with selectedTab 1 marks only Feed A.
     */
    val feeds: LiveData<List<TabsViewData>> =
        (
            tabs.combineTwoLatest(
                selectedTab
            ) { tabs: List<TabType>?, selectedTab: Int? ->
                (tabs ?: emptyList()).mapIndexed { currentIndex, it ->
                    when (it) {
                        is TabType.FeedTab ->
                            TabsViewData(
                                tabType = it,
                                isSelected = (selectedTab != null && selectedTab == currentIndex)
                            )
                        TabType.PlaceholderTab ->
                            TabsViewData(tabType = TabType.PlaceholderTab)
                    }
                }
            }
        ).distinctUntilChanged()

    companion object {
        const val VERSION = 2
    }

    /**
     * Each flag reads the feature-flip namespace and is compared with true, so a missing value
     * counts as off.
     */
    fun isPolarisEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") == true

    private fun isH2lSearchOptimizationEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("h2l_search_optimization") == true

    private fun isMnmSearchListEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("mnm_search_list") == true

    private fun isOfferMerchandisingEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean(
            "offer_merchandising_touchpoint_discover"
        ) == true

    private fun isAffinityFeedV2Enabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("affinity_feed_v2") == true

    /**
     * A null eligibility answer counts as having no pass.
     */
    private fun hasPass(): Boolean = eligibilityChecker.isEligible("pass") == true

    fun loadFeeds(searchViewMode: SearchViewMode, feedType: FeedType? = null) {
        ViewModelCoroutines.launchWithResult(this,
            ioContext,
            {
                tabs: List<TabType> ->
                feedType?.let {
                    indexOfFeed(it, tabs).also { index -> setSelectedTab(index) }
                }
                // The first FeedTab is chosen only when nothing is selected yet, so a selection
                // from an earlier load is kept across reloads.
                if (selectedTab.value == null) {
                    indexOfFirstFeed(tabs).also { index -> setSelectedTab(index) }
                }
                this.tabs.value = tabs
            },
            {
                mutableListOf<TabType>().apply {
                    // The placeholder goes first, so in that case feed indices start at 1.
                    if (isOfferMerchandisingEnabled() && hasPass()) {
                        add(TabType.PlaceholderTab)
                    }
                    // If the response lacks a body, members or inscription date, the member is
                    // treated as registered now.
                    val userRegDate = membersService.getMembers().body?.members?.inscriptionDate?.toInstant()
                        ?: Instant.now()
                    addAll(
                        if (isAffinityFeedV2Enabled()) {
                            // members registered more than two days ago get the full tab set
                            val daysSinceInscription = DaysSinceCalculator.daysSince(userRegDate, clock)
                            // A value of exactly 2 still gets buildTabsWithoutOnline; only 3 or
                            // more gets buildTabs.
                            if (daysSinceInscription > 2) buildTabs(searchViewMode) else buildTabsWithoutOnline(searchViewMode)
                        } else {
                            buildTabsWithoutOnline(searchViewMode)
                        }
                    )
                }.toList()
            })
    }

    /**
     * Reloads the tabs for the given view mode, keeping the selected tab.
     */
    fun selectViewMode(searchViewMode: SearchViewMode) {
        // No feedType is passed, so the selection changes only if none existed before.
        loadFeeds(searchViewMode)
    }

    fun setSelectedTab(index: Int) {
        // -1 is what indexOfFirst returns when nothing matches; dropping it keeps any earlier
        // selection.
        if (index != -1) {
            selectedTab.value = index
        }
    }

    private fun indexOfFeed(feedType: FeedType, tabs: List<TabType>): Int {
        return tabs.indexOfFirst { it is TabType.FeedTab && it.feedType == feedType }
    }

    private fun indexOfFirstFeed(tabs: List<TabType>): Int {
        return tabs.indexOfFirst { it is TabType.FeedTab }
    }

    /**
     * With polaris on, this gives four tabs: base, explore, SUPER_MESSAGE_SELECTION_FEED and
     * AFFINITY_FEED. With polaris off, ONLINE_FEED is added after explore, giving five.
     */
    private fun buildTabs(searchViewMode: SearchViewMode): List<TabType.FeedTab> {
        val baseTabs = listOf(
                TabType.FeedTab(getBaseFeed()),
                TabType.FeedTab(getExploreFeed(searchViewMode))
            )

        return if (isPolarisEnabled()) {
            baseTabs + listOf(
                TabType.FeedTab(FeedType.SUPER_MESSAGE_SELECTION_FEED),
                TabType.FeedTab(FeedType.AFFINITY_FEED)
            )
        } else {
            baseTabs + listOf(
                TabType.FeedTab(FeedType.ONLINE_FEED),
                TabType.FeedTab(FeedType.SUPER_MESSAGE_SELECTION_FEED),
                TabType.FeedTab(FeedType.AFFINITY_FEED)
            )
        }
    }

    /**
     * Gives three tabs: base, explore and SUPER_MESSAGE_SELECTION_FEED, with no AFFINITY_FEED.
     */
    private fun buildTabsWithoutOnline(searchViewMode: SearchViewMode): List<TabType.FeedTab> {
        val tabs = listOf(
            TabType.FeedTab(getBaseFeed()),
            TabType.FeedTab(getExploreFeed(searchViewMode)),
            TabType.FeedTab(FeedType.SUPER_MESSAGE_SELECTION_FEED)
        )

        return if (isPolarisEnabled()) tabs else tabs.minus(TabType.FeedTab(FeedType.ONLINE_FEED))
    }

    fun getBaseFeed(): FeedType {
        return if (isPolarisEnabled()) FeedType.POLARIS_FEED else FeedType.UNFILTERED_FEED
    }

    /**
     * mnm_search_list takes precedence: when it is on, the view mode picks the swipe or list
     * explore feed. When only h2l_search_optimization is on, swipe is used in either mode.
     * Otherwise the result is FILTERED_FEED.
     */
    fun getExploreFeed(searchViewMode: SearchViewMode): FeedType {
        val feedType = when {
            isMnmSearchListEnabled() -> {
                when (searchViewMode) {
                    SearchViewMode.SWIPE -> FeedType.EXPLORE_SWIPE_FEED
                    SearchViewMode.LIST -> FeedType.EXPLORE_LIST_FEED
                }
            }
            isH2lSearchOptimizationEnabled() -> FeedType.EXPLORE_SWIPE_FEED
            else -> FeedType.FILTERED_FEED
        }

        return feedType
    }
}
