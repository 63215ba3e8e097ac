package streamflow

import kotlinx.coroutines.flow.Flow
import java.util.stream.Stream

/**
 * Creates a [Flow] that produces values from the given stream.
 *
 * -- returned flow can be collected only once.
 * -- Throws [IllegalStateException] if trying to collect it more than once.
 */
fun <T> Stream<T>.asFlow(): Flow<T> = StreamFlow(this)
