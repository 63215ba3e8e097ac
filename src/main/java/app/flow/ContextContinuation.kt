/*
 * Wraps a continuation so it exposes a replacement coroutine context, while resumption still goes
 * to the delegate.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContextContinuation<T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by delegate, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    /**
     * Null means this wrapper adds no stack-trace entry of its own.
     */
    override val stackTraceElement: StackTraceElement?
        get() = null
}
