package app.call.incoming2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import call.decline.CallDecliner
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DeclineCallViewModel (
    private val coroutineContext: CoroutineContext,
    private val interactor: CallDecliner
) : ViewModel() {

    fun declineCall(roomId: String) {
        // Clearing the ViewModel cancels the decline unless coroutineContext carries its own Job.
        viewModelScope.launch(coroutineContext) {
            interactor.decline(roomId)
        }
    }
}
