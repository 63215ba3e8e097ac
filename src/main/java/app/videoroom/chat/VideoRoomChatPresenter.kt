/*
 * Turns domain chat callbacks into ChatState updates for a view callback: messages pass through
 * the injected format function and arrive as Success, while errors arrive as Failure.
 */
package app.videoroom.chat

import app.videoroom.chat.core.CoreVideoRoomChatPresenter
import app.videoroom.chat.core.DomainChatMessage
import timber.log.Timber
import net.jalvivia.android.live.video.room.chat.core.VideoRoomChatException

class VideoRoomChatPresenter(
    private val view: (ChatState) -> Unit,
    private val format: (List<DomainChatMessage>) -> List<ChatMessage>
) : CoreVideoRoomChatPresenter {

    override fun onError(e: VideoRoomChatException) {
        // The exception goes to Timber.e first, then the view always receives Failure.
        Timber.e(e).also {
            view(ChatState.Failure)
        }
    }

    override fun showMessages(messages: List<DomainChatMessage>) {
        // The view gets the formatted list, never the domain messages directly.
        view(ChatState.Success(messages = format(messages)))
    }
}
