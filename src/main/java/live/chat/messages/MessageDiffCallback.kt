/*
 * Tells the chat list's DiffUtil which old and new messages are the same entry and whether a
 * matched entry changed. Text messages match by content, like notifications by aboId, and any two
 * moderator messages match. Messages of different types never match. For matched pairs,
 * areContentsTheSame compares them with ChatMessage's equals.
 */
package live.chat.messages

import androidx.recyclerview.widget.DiffUtil
import app.videoroom.chat.ChatMessage

class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return when {
            oldItem is ChatMessage.TextMessage && newItem is ChatMessage.TextMessage -> {
                oldItem.content == newItem.content
            }
            oldItem is ChatMessage.LikeNotificationMessage && newItem is ChatMessage.LikeNotificationMessage -> {
                oldItem.aboId == newItem.aboId
            }
            oldItem is ChatMessage.ModeratorMessage && newItem is ChatMessage.ModeratorMessage -> {
                true
            }
            else -> {
                false
            }
        }

    }
}
