/*
 * Exposes report state as LiveData and runs the interactor's end-call operation in a coroutine
 * bound to this view model's lifetime.
 */
package endcall

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import endcall2.EndCallInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import report.ReportState

class EndCallViewModel internal constructor(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<ReportState>,
    private val interactor: EndCallInteractor
) : ViewModel() {

    /**
     * The injected context is added to viewModelScope, and the returned Job lets callers wait for
     * or cancel the call.
     */
    fun endCall(withReport: Boolean, receiverId: String, callId: String? = null): Job =
        viewModelScope.launch(coroutineContext) {
            interactor.endCall(withReport, receiverId, callId)
        }
}
