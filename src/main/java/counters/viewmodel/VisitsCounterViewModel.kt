/*
 * Shows the visits count as a CounterUiState, exposed read-only through counter and fed by posts
 * into mutableLiveData. Each loadCounter call reads the count once and posts one state. Counts
 * above 99 become the label "99+", positive counts are formatted, and zero or negative counts give
 * a null label. A CountersStoreException posts a default-constructed CounterUiState.
 */
package counters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import counters.ui.CounterFormatter
import counters.ui.CounterUiState
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.counters.store.CountersStoreException
import app.counters.CounterReader
import app.counters.CounterType
import coroutines.launchAndPost

internal class VisitsCounterViewModel(
    private val ioContext: CoroutineContext,
    private val reader: CounterReader,
    private val formatter: CounterFormatter,
    private val mutableLiveData: MutableLiveData<CounterUiState> = MutableLiveData<CounterUiState>()
) : ViewModel() {

    val counter: LiveData<CounterUiState> = mutableLiveData

    fun loadCounter() {
        // Reads the counter on ioContext and posts the resulting state
        launchAndPost(this, ioContext, mutableLiveData::postValue) {
            try {
                val value = reader.get(CounterType.VISITS)
                CounterUiState(
                    when {
                        // The order of the branches matters: 100 gives "99+", 42 goes to the
                        // formatter, and -1 gives null.
                        value > 99 -> "99+"
                        value > 0 -> formatter.format(value)
                        else -> null
                    }
                )
            } catch (e: CountersStoreException) {
                CounterUiState()
            }
        }
    }
}
