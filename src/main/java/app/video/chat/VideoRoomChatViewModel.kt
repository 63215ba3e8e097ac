/*
 * Connects a chat screen to its data. It exposes the injected LiveData of ChatState as read-only
 * state. Each other call launches a coroutine in viewModelScope on the injected context and
 * forwards one action to the interactor or to renleDor. Calls return at once, and launched work is
 * cancelled when the ViewModel is cleared.
 */
package app.video.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.videoroom.chat.ChatState
import chat.core.VideoRoomChatInteractor
import kotlinx.coroutines.launch
import renledor.VideoRoom
import kotlin.coroutines.CoroutineContext

class VideoRoomChatViewModel(
    private val coroutineContext: CoroutineContext,
    private val mutableLiveData: LiveData<ChatState>,
    private val interactor: VideoRoomChatInteractor,
    private val renleDor: VideoRoom
) : ViewModel() {

    /**
     * Returns the constructor's LiveData as it is, without mapping it.
     */
    val state: LiveData<ChatState>
        get() = mutableLiveData

    fun load(roomId: String) {
        viewModelScope.launch(coroutineContext) { interactor.load(roomId) }
    }

    fun setLikeNotificationMessageRead(aboId: String) {
        viewModelScope.launch(coroutineContext) { renleDor.setLikeNotificationMessageRead(aboId) }
    }

    fun setModeratorMessageRead(aboId: String) {
        viewModelScope.launch(coroutineContext) { renleDor.setModeratorMessageRead(aboId) }
    }

    fun setTextMessageRead(sessionUserId: String) {
        viewModelScope.launch(coroutineContext) { renleDor.setTextMessageRead(sessionUserId) }
    }
}
