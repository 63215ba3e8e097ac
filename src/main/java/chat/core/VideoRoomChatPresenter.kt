/*
 * Receives the message lists and chat errors to display for a room.
 */
package chat.core

import net.jalvivia.android.live.video.room.chat.core.VideoRoomChatException

interface VideoRoomChatPresenter {
    fun showMessages(messages: List<ChatMessage>)
    fun onError(error: VideoRoomChatException)
}
