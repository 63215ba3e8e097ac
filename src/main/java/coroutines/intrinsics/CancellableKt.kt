/*
 * Starts coroutines through the dispatcher-aware cancellable resume path, so a start that throws
 * still completes. Each of the three entry points wraps its start in runCancellable: a failure
 * goes to the completion continuation as a failed result and is then rethrown to the caller. The
 * entry points take an already-created Unit continuation, a receiverless suspend lambda, or a
 * suspend lambda with a receiver and an optional cancellation handler.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Hands the failure to the given continuation, then rethrows it.
private fun resumeWithException(receiver: Continuation<*>, exception: Throwable) {
    val result = Result.failure<Nothing>(exception)
    receiver.resumeWith(result)
    // Rethrowing after the resume means both the completion and the caller see the same failure.
    throw exception
}

// Runs the block and reports anything it throws to the receiver.
private inline fun runCancellable(receiver: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(receiver, e)
    }
}

internal fun Continuation<Unit>.startCoroutineCancellable(errorCompletion: Continuation<*>) =
    runCancellable(errorCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }

@InternalCoroutinesApi
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runCancellable(completion) {
        // createCoroutineUnintercepted builds the coroutine without running it, and intercepted()
        // wraps it with the context's dispatcher, so the first step may be dispatched rather than
        // run inline.
        createCoroutineUnintercepted(completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
    }

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) =
    runCancellable(completion) {
        // A null onCancellation, the default, passes no handler.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
