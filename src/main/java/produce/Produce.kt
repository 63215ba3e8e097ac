/*
 * Builds coroutine-backed producers. produceImpl creates the Channel, wraps it in a
 * ProducerCoroutine running in the scope's context, registers an optional completion handler,
 * starts the block and returns the coroutine as the ReceiveChannel. produce and produceSimple are
 * thin front ends over produceImpl, and awaitClose keeps a producer body suspended until its
 * channel closes before running cleanup.
 */
package produce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Suspends the current coroutine until the channel of this [ProducerScope] is closed,
 * then invokes [block], also when the wait ends with an exception.
 *
 * Must be called from the producer's own coroutine.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit = NoOpBlock) {
    // only the producer coroutine itself may wait for its channel to close
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // The close callback resumes the wait. Cancelling the producer instead ends it with a
        // CancellationException, which still reaches the finally block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

/**
 * Always passes BufferOverflow.SUSPEND, so callers of this overload cannot choose another overflow
 * policy.
 */
@InternalCoroutinesApi
public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> =
    produceImpl(
        this, context, capacity,
        BufferOverflow.SUSPEND,
        start,
        onCompletion,
        block
    )

public fun <E> produceImpl(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    // Merges the scope's context with context, and elements given in context override the scope's.
    val newContext = scope.newCoroutineContext(context)
    // The coroutine acts both as the ProducerScope the block runs in and as the Job that owns the
    // channel.
    val coroutine = ProducerCoroutine<E>(newContext, channel)
    // The handler receives null on normal completion, or otherwise the failure or cancellation
    // cause.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    // start decides whether block runs at once, is dispatched or waits, and the coroutine serves
    // as both receiver and completion.
    start(block, coroutine, coroutine)
    return coroutine
}

/**
 * Keeps SUSPEND overflow and the default start mode, and registers no completion handler.
 */
@ExperimentalCoroutinesApi
public fun <E> CoroutineScope.produceSimple(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produceImpl(this, context, capacity, block = block)
