package loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.Response2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import kotlin.coroutines.CoroutineContext

/**
 * Runs a request off the main thread in the owner's scope and hands the mapped state back on the
 * main thread; a failed request, or a body the mapper rejects, gives defaultToDisplay.
 */
object AsyncLoader {

    fun <T, S> load(
        owner: ViewModel,
        dispatcher: CoroutineContext,
        request: () -> Response2<T>,
        responseUpdate: (S) -> Unit,
        defaultToDisplay: S,
        mapper: (T?) -> S
    ) {
        owner.viewModelScope.launch {
            val state = withContext(dispatcher) {
                try {
                    val response = request()
                    if (response.isSuccessful) mapper(response.body) else defaultToDisplay
                } catch (e: Exception) {
                    Logger.error(e)
                    defaultToDisplay
                }
            }
            responseUpdate(state)
        }
    }
}
