package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on context within the view model's scope and hands its result to post back on that
 * scope, so post may set a LiveData value directly.
 */
fun <T> launchAndPost(
    viewModel: ViewModel,
    context: CoroutineContext,
    post: (T) -> Unit,
    block: suspend CoroutineScope.() -> T
): Job = viewModel.viewModelScope.launch {
    post(withContext(context, block))
}
