/*
 * Runs a fixed countdown for the one-to-one step and exposes its end as LiveData. startTimer
 * launches the loop in viewModelScope on the injected context, so the loop is cancelled when the
 * ViewModel is cleared. cancelTimer stops it without changing finished.
 */
package onetoone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneToOneStepViewModel(
    private val io: CoroutineContext
) : ViewModel() {

    private var timerJob: Job? = null

    private val finishedState = MutableLiveData(false)
    val finished: LiveData<Boolean> = finishedState

    fun cancelTimer() {
        timerJob?.cancel()
    }

    fun startTimer() {
        // About 30 one-second delays, roughly 30 s, then finished becomes true. Calling this again
        // cancels the earlier job before replacing the reference.
        timerJob?.cancel()
        timerJob = viewModelScope.launch(io) {
            for (i in 0 until DEFAULT_SECONDS) {
                delay(INTERVAL_MILLIS)
            }
            // postValue is used because this may run off the main thread. Nothing here resets
            // finished to false, so a later startTimer does not clear an earlier true.
            finishedState.postValue(true)
        }
    }

    companion object {
        private const val DEFAULT_SECONDS = 30
        private const val INTERVAL_MILLIS = 1000L
    }
}
