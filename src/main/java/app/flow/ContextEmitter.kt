/*
 * Wraps a collector so its emissions run under another context, with the thread-context elements
 * computed once up front.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

// Emits every value to the collector inside the given context without dispatching.
@Suppress("INVISIBLE_MEMBER")
internal class ContextEmitter<T>(
    private val collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    /**
     * Computed once at construction so each emit reuses it.
     */
    private val threadContext = threadContextElements(context)
    /**
     * Stored once, so every emit passes the same lambda.
     */
    private val emitter: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContext, emitter)
    }
}
