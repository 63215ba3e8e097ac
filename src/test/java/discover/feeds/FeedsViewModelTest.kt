package discover.feeds

import api.response.Response2
import app.products.Products
import eligibility.EligibilityChecker
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.FakeMembersService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import remoteconfig.MemoryRemoteConfig
import searchtoolbar.SearchViewMode
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Discover feed: the tabs of the discover tab, from the feature flags, the member's pass and
 * registration date, and which one is selected.
 */
@RunWith(RobolectricTestRunner::class)
class FeedsViewModelTest {

    private val now = Instant.parse("2026-12-14T10:00:00Z")
    private val clock = Clock.fixed(now, ZoneOffset.UTC)
    private val remoteConfig = MemoryRemoteConfig()

    private fun viewModel(registeredDaysAgo: Long = 0, hasPass: Boolean = false) = FeedsViewModel(
        ioContext = Dispatchers.Unconfined,
        remoteConfig = remoteConfig,
        eligibilityChecker = object : EligibilityChecker {
            override fun isEligible(productName: String) = productName == "pass" && hasPass
            override fun getCatalog(): Products = throw AssertionError("unused")
        },
        clock = clock,
        membersService = object : FakeMembersService() {
            override fun getMembers() = Response2(
                200,
                Members(Member("me", inscriptionDate = OffsetDateTime.ofInstant(now, ZoneOffset.UTC).minusDays(registeredDaysAgo)))
            )
        },
    )

    private fun flags(vararg on: String) = remoteConfig.replaceValues("feature-flip", on.associateWith { true })

    private fun FeedsViewModel.load(mode: SearchViewMode = SearchViewMode.SWIPE, feedType: FeedType? = null): List<TabsViewData> {
        feeds.observeForever { }
        loadFeeds(mode, feedType)
        shadowOf(Looper.getMainLooper()).idle()
        return feeds.value!!
    }

    private fun List<TabsViewData>.types() = map { (it.tabType as? TabType.FeedTab)?.feedType }
    private fun List<TabsViewData>.selected() = indexOfFirst { it.isSelected }

    @Test
    fun `a new member gets the discover, search and super message feeds, the first one selected`() {
        val tabs = viewModel().load()

        assertEquals(listOf(FeedType.UNFILTERED_FEED, FeedType.FILTERED_FEED, FeedType.SUPER_MESSAGE_SELECTION_FEED), tabs.types())
        assertEquals(0, tabs.selected())
    }

    @Test
    fun `with affinity feed v2, a member registered more than two days ago also gets online and affinity`() {
        flags("affinity_feed_v2")

        assertEquals(
            listOf(FeedType.UNFILTERED_FEED, FeedType.FILTERED_FEED, FeedType.ONLINE_FEED, FeedType.SUPER_MESSAGE_SELECTION_FEED, FeedType.AFFINITY_FEED),
            viewModel(registeredDaysAgo = 3).load().types()
        )
        // two days still counts as new
        assertEquals(3, viewModel(registeredDaysAgo = 2).load().size)
    }

    @Test
    fun `polaris replaces the discover feed and drops the online one`() {
        flags("affinity_feed_v2", "mnm_polaris")

        assertEquals(
            listOf(FeedType.POLARIS_FEED, FeedType.FILTERED_FEED, FeedType.SUPER_MESSAGE_SELECTION_FEED, FeedType.AFFINITY_FEED),
            viewModel(registeredDaysAgo = 10).load().types()
        )
    }

    @Test
    fun `the merchandising placeholder comes first for a pass holder and is never selected`() {
        flags("offer_merchandising_touchpoint_discover")

        val withPass = viewModel(hasPass = true).load()
        assertEquals(TabType.PlaceholderTab, withPass[0].tabType)
        assertEquals(1, withPass.selected())

        assertEquals(FeedType.UNFILTERED_FEED, viewModel(hasPass = false).load().types()[0])
    }

    @Test
    fun `the search list flag makes the explore feed follow the view mode, keeping the selection`() {
        flags("mnm_search_list")
        val viewModel = viewModel()

        assertEquals(FeedType.EXPLORE_LIST_FEED, viewModel.load(SearchViewMode.LIST, FeedType.EXPLORE_LIST_FEED).types()[1])
        assertEquals(1, viewModel.feeds.value!!.selected())

        viewModel.selectViewMode(SearchViewMode.SWIPE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeedType.EXPLORE_SWIPE_FEED, viewModel.feeds.value!!.types()[1])
        assertEquals(1, viewModel.feeds.value!!.selected())
    }
}
