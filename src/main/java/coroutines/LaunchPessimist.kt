package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Shows [loadingValue] at once, then the result of [executeBlock] run in [contextAsync]. A failure
 * of one of the expected [errors] is logged and leaves the last value shown; any other failure
 * propagates.
 */
fun <T> ViewModel.launchPessimist(
    contextAsync: CoroutineContext,
    onSuccess: (T) -> Unit,
    loadingValue: T,
    errors: List<Class<out Throwable>>,
    executeBlock: suspend () -> T
): Job {
    onSuccess(loadingValue)
    return viewModelScope.launch {
        try {
            onSuccess(withContext(contextAsync) { executeBlock() })
        } catch (e: Throwable) {
            if (errors.none { it.isInstance(e) }) throw e
            Logger.error(e)
        }
    }
}
