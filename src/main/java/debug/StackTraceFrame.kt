/*
 * Wraps one StackTraceElement as a coroutine stack frame, linked to an optional caller frame so
 * frames chain upward.
 */
package debug

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Artificial stackframe wrapping a single [StackTraceElement]
 */
@PublishedApi
internal class StackTraceFrame(
    override val callerFrame: CoroutineStackFrame?, @JvmField val stackTraceElement: StackTraceElement
) : CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement = stackTraceElement
}
