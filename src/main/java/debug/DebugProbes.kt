package debug

import kotlin.coroutines.Continuation

/**
 * Invoked when a coroutine is created; delegates to [DebugProbesImpl].
 */
fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> {
    // Callers use the returned continuation in place of completion; it need not be the same
    // instance.
    return DebugProbesImpl.probeCoroutineCreated(completion)
}


/**
 * Invoked when a coroutine is resumed.
 */
fun probeCoroutineResumed(frame: Continuation<*>) {
    DebugProbesImpl.probeCoroutineResumed(frame)
}

/**
 * Invoked when a coroutine is suspended.
 */
fun probeCoroutineSuspended(frame: Continuation<*>) {
    DebugProbesImpl.probeCoroutineSuspended(frame)
}
