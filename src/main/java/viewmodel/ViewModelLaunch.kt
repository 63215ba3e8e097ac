package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.Response2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calls the service in [context] and shows the state mapped from a successful response; an
 * unsuccessful response or a failure while calling or mapping shows [fallback]. The state is shown
 * on the main thread.
 */
fun <T, S> ViewModel.launch(
    context: CoroutineContext,
    call: () -> Response2<T>,
    display: (S) -> Unit,
    fallback: S,
    map: (T?) -> S
): Job = viewModelScope.launch(context) {
    val state = try {
        val response = call()
        if (response.isSuccessful()) map(response.body) else fallback
    } catch (e: Exception) {
        fallback
    }
    withContext(Dispatchers.Main) { display(state) }
}

/**
 * Computes a result from [fromSource] in [coroutineContext] and hands it to [onResult] on the main
 * thread.
 */
fun <S> load(
    viewModel: ViewModel,
    coroutineContext: CoroutineContext,
    onResult: (S) -> Unit,
    fromSource: suspend () -> S
): Job = viewModel.viewModelScope.launch(coroutineContext) {
    val result = fromSource()
    withContext(Dispatchers.Main) { onResult(result) }
}
