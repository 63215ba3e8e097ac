/*
 * Starts calls by launching the interactor's dispatchCall in viewModelScope with the injected
 * context, and exposes the constructor's LiveData as read-only call state.
 */
package videocall

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import access.call.AccessCaller
import app.call.session.CallState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccessCallViewModel(
    private val coroutineContext: CoroutineContext,
    private val liveData: LiveData<CallState>,
    private val interactor: AccessCaller
) : ViewModel() {

    val callState: LiveData<CallState>
        get() = liveData

    fun accessCall(
        receiverId: String,
        roomId: String? = null,
        isVoiceCall: Boolean,
        eventOrigin: String
    ): Job = viewModelScope.launch(coroutineContext) {
        interactor.dispatchCall(
            receiverId = receiverId,
            roomId = roomId,
            isVoiceCall = isVoiceCall,
            eventOrigin = eventOrigin
        )
    }
}
