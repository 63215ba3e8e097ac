/*
 * Holds the call's state as LiveData, starting at INIT; REPORT, LEAVE, TERMINATED and ABORT count
 * as ended.
 */
package app.call.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CallStateViewModel() : ViewModel() {

    private val state: MutableLiveData<CallState> = MutableLiveData(CallState.INIT)

    fun getState(): LiveData<CallState> = state

    fun isTerminated():Boolean {
        with(state.value) {
            return this in listOf(
                CallState.REPORT,
                CallState.LEAVE,
                CallState.TERMINATED,
                CallState.ABORT
            )
        }
    }

    /**
     * postValue applies the value later on the main thread, so getState and isTerminated may still
     * see the old state right after this call.
     */
    fun setState(state: CallState) {
        this.state.postValue(state)
    }
}
