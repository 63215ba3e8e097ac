/*
 * Adapts a SendChannel as a FlowCollector, sending each emitted value and suspending until the
 * channel accepts it.
 */
package app.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorAdapter<T>(@JvmField val collector: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }
}
