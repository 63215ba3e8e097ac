/*
 * Emits the current Instant at once and then every INTERVAL_MS, 10 seconds, without end. The flow
 * is cold, so each collector runs its own loop until it is cancelled.
 */
package repository

import kotlinx.coroutines.flow.Flow
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class TickerImpl : Ticker {

    private val flow: Flow<Instant> by lazy {
        flow {
            while (true) {
                emit(Instant.now())
                delay(INTERVAL_MS)
            }
        }
    }

    override fun ticks(): Flow<Instant> {
        return flow
    }

    companion object {
        const val INTERVAL_MS = 10_000L
    }
}
