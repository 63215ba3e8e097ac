/*
 * Suspends the caller until a ContextSource has a Context, then runs the block with that Context
 * as receiver and returns its result.
 */
package app.contextaware

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun <R> withContextAvailable(
    contextSource: ContextSource,
    crossinline block: Context.() -> R,
): R {
    // If a Context is already present, the block runs at once and nothing is registered.
    contextSource.peekAvailableContext()?.run { return block() }

    return suspendCancellableCoroutine { continuation ->
        val listener = object : ContextAvailableCallback {
            override fun onContextAvailable(context: Context) {
                // Unregisters before resuming, so a later dispatch cannot resume the same
                // continuation again.
                contextSource.removeOnContextAvailableListener(this)
                // runCatching turns an exception from the block into a failed resume, so the
                // awaiting coroutine rethrows it.
                continuation.resumeWith(runCatching { context.block() })
            }
        }

        contextSource.addOnContextAvailableListener(listener)

        // On cancellation the listener is removed so it cannot outlive the coroutine.
        continuation.invokeOnCancellation {
            contextSource.removeOnContextAvailableListener(listener)
        }
    }
}
