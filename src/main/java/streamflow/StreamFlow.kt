package streamflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream

internal class StreamFlow<out T>(private val stream: Stream<T>) : Flow<T> {
    // Enforcing only one call to `iterator()` (terminal stream operation) as it closes the stream
    @Volatile
    private var consumed = 0
    private companion object {
        private val consumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed")
    }

    /*
     * StreamFlow is single-shot: a repeated or concurrent collection is detected
     * by 'consumedUpdater' and fails with an IllegalStateException.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only the first collector wins the 0 to 1 swap, so the stream's single terminal operation
        // runs at most once.
        if (consumedUpdater.compareAndSet(this, 0, 1)) {
            try {
                // Emission is sequential on the collector's coroutine; cancellation or a collector
                // failure leaves through the finally below.
                with(stream.iterator()) { forEach { value -> collector.emit(value) } }
            } finally {
                // Closed even when emission throws, so stream resources are released on every
                // exit.
                stream.close()
            }
        } else {
            // Fails for every later collector, including ones racing the first.
            throw IllegalStateException("Stream.consumeAsFlow can be collected only once")
        }
    }
}
