/*
 * Exposes counter state and starts counter updates. load launches the interactor call in
 * viewModelScope with the injected context, so the work is cancelled when the view model is
 * cleared. It returns the Job so callers can wait on or cancel it.
 */
package counter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counter.CounterListInteractor
import app.counters.CounterType
import counters.CounterViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CounterListViewModel(
    coroutineContext: CoroutineContext,
    val liveData: LiveData<CounterViewState>,
    private val interactor: CounterListInteractor
) : ViewModel() {
    private val coroutineContext = coroutineContext
    fun load(counter: CounterType): Job {
        return viewModelScope.launch(coroutineContext) {
            interactor.updateCounter(counter)
        }
    }
}
