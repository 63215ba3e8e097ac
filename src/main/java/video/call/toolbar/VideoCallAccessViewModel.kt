/*
 * Exposes the access LiveData and starts access lookups. Each getVideoCallAccess call launches its
 * own coroutine running interactor.open in viewModelScope with the injected context. Repeated
 * calls can therefore overlap, and they are cancelled when the ViewModel is cleared.
 */
package video.call.toolbar

import accessinteractor.CallAccessProvider
import accesspresentation.AccessState
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

internal class VideoCallAccessViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: CallAccessProvider,
    val liveData: LiveData<AccessState>
) : ViewModel() {

    fun getVideoCallAccess(aboId: String) {
        viewModelScope.launch(context = coroutineContext) {
            interactor.open(aboId)
        }
    }

}
