/*
 * Implements an actor: a coroutine launched in the given scope receives messages from a rendezvous
 * channel and handles them one at a time, in order, through the subclass's handle. close queues a
 * sentinel behind any pending messages and suspends until shutdown completes the job. Shutdown
 * also runs when the flow completes, for example when the scope is cancelled.
 */
package store

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class StoreRealActor<T> internal constructor(scope: CoroutineScope) {
    private val channel = Channel<Any?>()
    private val job = CompletableDeferred<Unit>()
    private val closed = AtomicBoolean(false)

    init {
        channel.receiveAsFlow()
            .onEach { msg ->
                if (msg === sentinel) shutdown()
                else handle(msg as T)
            }
            .onCompletion { shutdown() }
            .launchIn(scope)
    }

    /**
     * Suspends until the actor coroutine takes the value, because the default Channel has no
     * buffer; after shutdown the channel is closed, so send fails.
     */
    suspend fun send(value: T) = channel.send(value)

    suspend fun close() {
        channel.send(sentinel)
        job.await()
    }

    protected abstract suspend fun handle(value: T)

    protected open fun onStop() {}

    private fun shutdown() {
        // After the sentinel, shutdown closes the channel, which completes the flow and calls
        // shutdown again from onCompletion; this guard keeps onStop to a single run.
        if (!closed.compareAndSet(false, true)) return
        try {onStop()}
        finally {
            channel.close()
            job.complete(Unit)
        }
    }

    private companion object {
        /** Token sent through the channel to request closing the actor. */
        private val sentinel = Any()
    }
}
