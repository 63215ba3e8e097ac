package bottomnavigation3

import app.counters.CounterType
import bottomnavigation2.BoostOrIncognito
import bottomnavigation2.BottomNavigationInteractorImpl
import bottomnavigation2.CounterRepository
import bottomnavigation2.NrcRepository
import net.jalvivia.android.bottomnavigationview.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import remoteconfig.MemoryRemoteConfig

class BottomNavigationCountersTest {

    private val remoteConfig = MemoryRemoteConfig()
    private var mode: BoostOrIncognito? = null
    private val counts = mutableMapOf<CounterType, Int>()
    private val published = mutableListOf<BottomNavigationState>()

    private val interactor = BottomNavigationInteractorImpl(
        BottomNavigationPresenterImpl(published::add, remoteConfig),
        object : NrcRepository {
            override fun getMode() = mode
        },
        object : CounterRepository {
            override fun count(counters: List<CounterType>) = counters.sumOf { counts[it] ?: 0 }
        },
        remoteConfig
    )

    private fun flags(vararg values: Pair<String, Any?>) =
        remoteConfig.replaceValues("feature-flip", mapOf(*values))

    private fun refresh(): Map<Int, BottomNavigationItemViewData> {
        interactor.refresh()
        return (published.last() as BottomNavigationState.Success).navigationItemsList.associateBy { it.tab }
    }

    @Test
    fun refreshPublishesTheTabsWithTheirBadges() {
        counts[CounterType.CONVERSATIONS] = 2
        counts[CounterType.MUTUALS] = 1
        counts[CounterType.INVITATIONS] = 4
        counts[CounterType.VISITS] = 5

        interactor.refresh()

        val items = (published.single() as BottomNavigationState.Success).navigationItemsList
        assertEquals(listOf(0, 7, 2, 3), items.map { it.tab })
        val byTab = items.associateBy { it.tab }
        assertEquals("3", byTab.getValue(2).counter)
        // Without mnm_visits the visits are counted in the likes badge and the visits tab has none.
        assertEquals("9", byTab.getValue(7).counter)
        assertNull(byTab.getValue(3).counter)
        assertNull(byTab.getValue(0).counter)
        assertEquals(ResourceIds.string.bottom_navigation_likes, byTab.getValue(7).label)
    }

    @Test
    fun flagsSwapLikesForWhoLikedAndMoveVisitsToTheirTab() {
        flags("mnm_wlm" to true, "date_area" to true, "mnm_visits" to true)
        counts[CounterType.FAVORITES] = 1
        counts[CounterType.VISITS] = 5
        counts[CounterType.SUPER_MESSAGES] = 2

        val tabs = refresh()

        assertEquals(listOf(0, 8, 9, 2, 3), published.last().let { (it as BottomNavigationState.Success).navigationItemsList.map { item -> item.tab } })
        assertEquals("5", tabs.getValue(3).counter)
        assertEquals("3", tabs.getValue(9).counter)
    }

    @Test
    fun badgesHideAtZeroAndCapAboveNinetyNine() {
        counts[CounterType.CONVERSATIONS] = 99
        assertEquals("99", refresh().getValue(2).counter)

        counts[CounterType.CONVERSATIONS] = 100
        assertEquals("99+", refresh().getValue(2).counter)

        counts[CounterType.CONVERSATIONS] = 0
        assertNull(refresh().getValue(2).counter)
    }

    @Test
    fun boostOrIncognitoSwitchesTheVisitsIconAndThePushColours() {
        val plain = refresh().getValue(3)
        assertEquals(ResourceIds.drawable.ic_bottom_navigation_visits, plain.icon)
        assertEquals(ResourceIds.color.bottom_navigation_tint_selector_default, plain.tintSelector)
        assertEquals(ResourceIds.color.bottom_navigation_notification_default, plain.notificationColor)

        mode = BoostOrIncognito.BOOST
        val boosted = refresh().getValue(3)
        assertEquals(ResourceIds.drawable.ic_bottom_navigation_visits_boost, boosted.icon)
        assertEquals(ResourceIds.color.bottom_navigation_tint_selector_push, boosted.tintSelector)
        assertEquals(ResourceIds.color.bottom_navigation_notification_push, boosted.notificationColor)

        mode = BoostOrIncognito.INCOGNITO
        assertEquals(ResourceIds.drawable.ic_bottom_navigation_visits_incognito, refresh().getValue(3).icon)
    }
}
