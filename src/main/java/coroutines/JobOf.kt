package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Runs block on context within the view model's scope and posts its result back on that scope; any
 * failure of block is logged and posts errorValue instead.
 */
fun <T> ViewModel.jobOf(
    context: CoroutineContext,
    post: (T) -> Unit,
    errorValue: T,
    block: suspend () -> T
): Job = viewModelScope.launch {
    post(
        try {
            withContext(context) { block() }
        } catch (e: Exception) {
            Logger.error(e)
            errorValue
        }
    )
}
