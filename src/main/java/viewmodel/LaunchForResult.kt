package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on context within the view model's scope and hands its result to onResult.
 */
fun <T> ViewModel.launchForResult(
    context: CoroutineContext,
    onResult: (T) -> Unit,
    block: suspend CoroutineScope.() -> T
): Job = viewModelScope.launch(context) {
    onResult(block())
}
