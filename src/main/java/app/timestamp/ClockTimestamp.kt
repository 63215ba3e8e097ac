/*
 * Caches one clock reading: refresh stores the current time, get returns it, and invalidate resets
 * it to null, as before any refresh.
 */
package app.timestamp

import java.time.Clock
import java.time.OffsetDateTime

class ClockTimestamp(private val clock: Clock) : Timestamp {

    private var timestamp: OffsetDateTime? = null

    override fun refresh() {
        timestamp = OffsetDateTime.now(clock)
    }

    override fun get(): OffsetDateTime? = timestamp

    override fun invalidate() {
        timestamp = null
    }

}
