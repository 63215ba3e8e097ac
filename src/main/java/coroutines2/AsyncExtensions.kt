/*
 * Runs a suspending block on a given coroutine context from a ViewModel and hands its result to a
 * callback. The fallback overload wraps the block in the plain one. Exceptions of the listed types
 * are logged and replaced by the fallback value, and other exceptions propagate.
 */
package coroutines2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.payment.lib.shared.network.WebServiceException

/**
 * @param extraHandledExceptions: Add to WebServiceException & IllegalArgumentException
 */
fun <T> ViewModel.async(
    ioContext: CoroutineContext,
    onResult: ((T) -> Unit)? = null,
    fallback: T,
    extraHandledExceptions: List<Class<out Throwable>> = emptyList(),
    asyncRunnable: suspend () -> T
) {
    // The try/catch runs inside ioContext, so the fallback replaces the failed value before
    // onResult sees it.
    async(ioContext, onResult) {
        val handledExceptions = arrayOf<Class<out Throwable>>(
            WebServiceException::class.java,
            IllegalArgumentException::class.java
        ).plus(extraHandledExceptions).toList()

        try {
            asyncRunnable.invoke()
        } catch (t: Throwable) {
            Logger.e(t)
            // Only exact classes match, so a subclass of WebServiceException is rethrown rather
            // than turned into the fallback.
            if (handledExceptions.contains(t::class.java)) {
                return@async fallback
            } else {
                throw t // breaks normal flow, forward the throwable
            }
        }
    }
}

fun <T> ViewModel.async(
    ioContext: CoroutineContext,
    onResult: ((T) -> Unit)? = null,
    asyncRunnable: suspend () -> T
) {
    viewModelScope.launch {
        val result = withContext(ioContext) { asyncRunnable.invoke() }
        // A null result, including a null fallback, never reaches onResult.
        result?.let { onResult?.invoke(it) }
    }
}
