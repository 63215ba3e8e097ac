package app.blockstore

import api.response.Response2
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.InteractionsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The block store the lists (blocked profiles, feed, likes, visits) read to hide or show members:
 * the latest request per member decides whether it counts as blocked or unblocked.
 */
class ServiceBlockStoreTest {

    /** Each reading is one second after the previous one, so requests are strictly ordered. */
    private val clock = object : Clock() {
        private var now = Instant.parse("2026-01-01T00:00:00Z")
        override fun instant(): Instant = now.also { now = now.plusSeconds(1) }
        override fun getZone(): ZoneId = ZoneId.of("UTC")
        override fun withZone(zone: ZoneId?): Clock = this
    }

    private fun service(fail: Set<String> = emptySet()): InteractionsService =
        Proxy.newProxyInstance(InteractionsService::class.java.classLoader, arrayOf(InteractionsService::class.java)) { _, _, args ->
            if (args[0] in fail) throw XlException(RuntimeException("offline")) else Response2<Void>(204, null)
        } as InteractionsService

    @Test
    fun latestRequestPerMemberDecidesBlockedOrUnblocked() {
        val store = ServiceBlockStore(service(), clock)
        var changes = 0
        store.addObserver { changes++ }

        store.putBlock("a")
        store.putBlockAndConsumeQuota("b")
        store.deleteBlock("a")

        assertEquals(listOf("b"), store.getBlockedIds())
        assertEquals(listOf("a"), store.getUnblockedIds())
        // Pending then done, for each of the three calls.
        assertEquals(6, changes)

        // Dropping the requests is one more change.
        store.invalidate()
        assertEquals(7, changes)
    }

    @Test
    fun failedBlockStillCountsAsBlockedAndTheErrorReachesTheCaller() {
        val store = ServiceBlockStore(service(fail = setOf("c")), clock)

        assertThrows(XlException::class.java) { store.putBlock("c") }

        assertEquals(listOf("c"), store.getBlockedIds())
        store.invalidate()
        assertEquals(emptyList<String>(), store.getBlockedIds())
    }
}
