package debug

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineId
import kotlinx.coroutines.CoroutineName

/**
 * Snapshot taken at construction: each field is read once from the owner and context, so later
 * state changes are not reflected.
 */
@PublishedApi
internal class DebugCoroutineInfo constructor(coroutineOwner: CoroutineOwner, context: CoroutineContext) :
    Serializable {
    /**
     * Id of the coroutine taken from its [CoroutineId] context element, if any.
     */
    val contextId: Long? = context[CoroutineId]?.id

    /**
     * String representation of the [ContinuationInterceptor] of the coroutine, if any.
     */
    val job: String? = context[ContinuationInterceptor]?.toString()

    /**
     * User-defined name of the coroutine.
     */
    val coroutineName: String? = context[CoroutineName]?.name

    /**
     * Current coroutine state, e.g. "CREATED", "RUNNING" or "SUSPENDED".
     */
    val state: String = coroutineOwner._state

    /**
     * Null when the owner has no last observed thread.
     */
    val lastObservedThreadState: String? = coroutineOwner.lastObservedThread?.state?.name
    /**
     * Read separately from the state above.
     */
    val lastObservedThreadName: String? = coroutineOwner.lastObservedThread?.name

    /**
     * Sequence number of the coroutine's creation.
     */
    val sequenceNumber: Long = coroutineOwner.sequenceNumber

    /**
     * Stack trace of the coroutine.
     */
    val stackTrace: List<StackTraceElement> = coroutineOwner.stackTrace()
}
