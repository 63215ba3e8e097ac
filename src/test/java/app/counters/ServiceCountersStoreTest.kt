package app.counters

import net.jalvivia.android.api.xl.services.RetrofitInteractionService
import net.jalvivia.android.counters.store.CountersStoreException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import api.response.OffsetDateTimeAdapter
import api.response.VoidJsonAdapter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime
import org.junit.After
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.MemoryRemoteConfig

/**
 * The interactions tab's badges: the counters store filled from the interactions
 * counters endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceCountersStoreTest {

    private val server = MockWebServer().apply { start() }
    private val moshi = Moshi.Builder()
        .add(OffsetDateTime::class.java, OffsetDateTimeAdapter {}.nullSafe())
        .add(Void::class.java, VoidJsonAdapter())
        .build()
    private val service = RetrofitInteractionService {
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }
    private val store = ServiceCountersStore { it.run() }.apply {
        registerProvider(InteractionsCounterProvider(service, this, MemoryRemoteConfig()), CounterType.VISITS, CounterType.FAVORITES)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `a counter is read from the server once and then served from the store`() {
        server.enqueue(MockResponse().setBody(
            """{"counters":{"visits":{"total":3},"favorites":{"total":5},"favorites_filtered":{"total":2}}}"""
        ))

        assertEquals(3, store.get(CounterType.VISITS))
        assertEquals(5, store.get(CounterType.FAVORITES))
        assertEquals(2, store.get(CounterType.FAVORITES_FILTERED))
        assertEquals(1, server.requestCount)
        assertEquals("/interactions/counters?filtered=true", server.takeRequest().path)
    }

    @Test
    fun `refreshing asks the server again only for observed counters and notifies their observers`() {
        var notified = 0
        store.observe(CounterType.VISITS) { notified++ }
        server.enqueue(MockResponse().setBody("""{"counters":{"visits":{"total":4}}}"""))

        store.refresh(CounterType.VISITS, CounterType.FAVORITES)

        assertEquals(4, store.get(CounterType.VISITS))
        // once cleared by the refresh, once set by the answer
        assertEquals(2, notified)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `a failed counters call leaves the counter missing`() {
        server.enqueue(MockResponse().setResponseCode(500))
        try {
            store.get(CounterType.VISITS)
            fail("a counter the server did not give is missing")
        } catch (e: CountersStoreException) {
            assertEquals("Request not successful (500)", e.message)
        }
    }
}
