package coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on context within the view model's scope and hands its result to onSuccess on the
 * scope's own (main) dispatcher; nothing is delivered once the view model is cleared.
 */
fun <T> launchForResult(
    scope: ViewModel,
    context: CoroutineContext,
    onSuccess: (T) -> Unit,
    block: suspend () -> T
): Job = scope.viewModelScope.launch {
    val result = withContext(context) { block() }
    onSuccess(result)
}
