package app.videoroom.chat

import app.videoroom.chat.core.CoreVideoRoomChatPresenter
import app.videoroom.chat.core.DomainChatMessage
import lf1.b_2
import net.jalvivia.android.live.video.room.chat.core.VideoRoomChatException

/**
 * Maps core chat results to view states; format turns domain messages into display messages.
 */
class VideoRoomChatPresenter(
    private val view: (ChatState) -> Unit,
    private val format: (List<DomainChatMessage>) -> List<ChatMessage>
) : CoreVideoRoomChatPresenter {

    override fun onError(e: VideoRoomChatException) {
        // The exception goes to b_2.a.y first, then the view always receives Failure.
        b_2.a.y(e).also {
            view(ChatState.Failure)
        }
    }

    /**
     * An empty list still yields Success, with no messages.
     */
    override fun showMessages(messages: List<DomainChatMessage>) {
        view(ChatState.Success(messages = format(messages)))
    }
}
