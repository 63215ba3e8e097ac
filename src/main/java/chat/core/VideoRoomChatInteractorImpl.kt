/*
 * Streams a room's messages from the service to the presenter, dropping repeated lists, and hands
 * the service's chat errors to the presenter instead of throwing them.
 */
package chat.core

import kotlinx.coroutines.flow.distinctUntilChanged
import net.jalvivia.android.live.video.room.chat.core.VideoRoomChatException

/**
 * Interactor for video room chat.
 */
class VideoRoomChatInteractorImpl(private val repository: AudioService, private val presenter: VideoRoomChatPresenter) : VideoRoomChatInteractor {

    override suspend fun load(roomId: String) {
        try {
            // Only consecutive equal lists are skipped. Collect keeps suspending until the flow
            // ends.
            repository.getMessages(roomId).distinctUntilChanged()
                    .collect {
                        presenter.showMessages(it)
                    }
        } catch (e: VideoRoomChatException) {
            presenter.onError(e)
        }
    }

}
