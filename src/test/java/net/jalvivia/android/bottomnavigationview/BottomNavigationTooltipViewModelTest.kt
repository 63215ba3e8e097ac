package net.jalvivia.android.bottomnavigationview

import app.counters.CounterReader
import app.counters.CounterType
import bottomnavigation.GalbeZaDateStore
import bottomnavigation3.CoachmarkViewData
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.counters.store.CountersStoreException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTooltipViewModelTest {

    private val afternoon = Instant.parse("2024-03-01T15:00:00Z")
    private var superMessages: () -> Int = { 3 }
    private val dateStore = object : GalbeZaDateStore {
        override var drariRexLastDisplayedDate: Instant? = null
    }

    private fun viewModel(now: Instant) = BottomNavigationTooltipViewModel(
        Dispatchers.Unconfined,
        Dispatchers.Unconfined,
        dateStore,
        object : CounterReader {
            override fun get(counter: CounterType): Int =
                if (counter == CounterType.SUPER_MESSAGES) superMessages() else 0
        },
        Clock.fixed(now, ZoneOffset.UTC),
        MemoryRemoteConfig(),
        RuntimeEnvironment.getApplication().resources
    )

    private fun displays(viewModel: BottomNavigationTooltipViewModel): List<CoachmarkViewData> =
        mutableListOf<CoachmarkViewData>().also { shown -> viewModel.load { shown += it } }

    @Test
    fun showsTheSuperMessageCoachmarkOnTheInteractionsTabOnce() {
        val viewModel = viewModel(afternoon)

        val shown = displays(viewModel)

        assertEquals(1, shown.size)
        assertEquals(CoachmarkViewData.CoachmarkType.GalbeZaCount, shown.single().type)
        assertEquals(7, shown.single().tab)
        // Once shown, the same view model never shows it again.
        assertTrue(displays(viewModel).isEmpty())
    }

    @Test
    fun staysHiddenOutsideNoonToElevenPmOrWithinADayOfTheLastDisplay() {
        assertTrue(displays(viewModel(Instant.parse("2024-03-01T23:00:00Z"))).isEmpty())
        assertTrue(displays(viewModel(Instant.parse("2024-03-01T11:59:00Z"))).isEmpty())
        assertEquals(1, displays(viewModel(Instant.parse("2024-03-01T22:59:00Z"))).size)

        dateStore.drariRexLastDisplayedDate = afternoon.minus(Duration.ofHours(23))
        assertTrue(displays(viewModel(afternoon)).isEmpty())
        dateStore.drariRexLastDisplayedDate = afternoon.minus(Duration.ofHours(25))
        assertEquals(1, displays(viewModel(afternoon)).size)
    }

    @Test
    fun staysHiddenWithoutSuperMessagesOrWhenTheCounterStoreFails() {
        superMessages = { 0 }
        assertTrue(displays(viewModel(afternoon)).isEmpty())

        superMessages = { throw CountersStoreException("not loaded") }
        assertTrue(displays(viewModel(afternoon)).isEmpty())
    }
}
