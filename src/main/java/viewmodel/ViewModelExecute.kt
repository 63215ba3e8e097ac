package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Computes a state from [input] in [context] and hands it to [display] from there; any exception
 * while computing gives [fallback] instead.
 */
fun <S> ViewModel.execute(
    context: CoroutineContext,
    display: (S) -> Unit,
    fallback: S,
    input: suspend () -> S
): Job = viewModelScope.launch(context) {
    val state = try {
        input()
    } catch (e: Exception) {
        fallback
    }
    display(state)
}

/**
 * [load] under the names its callers use: [block] runs in [ioContext] and its result reaches
 * [uiContext] on the main thread.
 */
fun <T> execute(
    viewModel: ViewModel,
    ioContext: CoroutineContext,
    uiContext: (T) -> Unit,
    block: suspend () -> T
): Job = load(viewModel, ioContext, uiContext, block)
