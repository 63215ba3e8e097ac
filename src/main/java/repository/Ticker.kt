/*
 * Source of a stream of timestamps for code that needs periodic ticks.
 */
package repository

import kotlinx.coroutines.flow.Flow
import java.time.Instant

interface Ticker {
    fun ticks(): Flow<Instant>
}
