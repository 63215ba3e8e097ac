package inbox.callmessage

import androidx.lifecycle.LiveData
import inbox.call.CallMessageState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads a call message off the main thread; its state arrives in [messageState]. */
class CallMessageViewModel(
    dispatcher: CoroutineDispatcher,
    private val interactor: CallMessageInteractor,
    val messageState: LiveData<CallMessageState>
) {
    private val scope = CoroutineScope(dispatcher)

    fun loadCallMessage(roomId: String) {
        scope.launch { interactor.loadCallMessage(roomId) }
    }
}
