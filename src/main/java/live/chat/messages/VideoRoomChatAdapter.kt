/*
 * Shows the video-room chat as a RecyclerView list with three kinds of row. getItemViewType maps
 * each ChatMessage subtype to a type number. onCreateViewHolder inflates the matching layout and
 * builds the holder with its listener. onBindViewHolder casts the item back to the subtype that
 * holder expects. Lists arrive through ListAdapter.submitList and are diffed with
 * MessageDiffCallback.
 */
package live.chat.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.video.chat.R
import app.videoroom.chat.ChatMessage

class VideoRoomChatAdapter(
    private val textMessageListener: TextMessageListener,
    private val likeNotificationMessageListener: LikeNotificationListener,
    private val moderatorMessageListener: ModeratorMessageListener
) : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having picked the holder from the same item; if the
        // two disagree, the cast throws ClassCastException. A holder of any other class is logged
        // and left unbound.
        when (holder) {
            is TextMessageViewHolder -> holder.bind(getItem(position) as ChatMessage.TextMessage)
            is LikeNotificationViewHolder -> holder.bind(getItem(position) as ChatMessage.LikeNotificationMessage)
            is ModeratorMessageViewHolder -> holder.bind(getItem(position) as ChatMessage.ModeratorMessage)
            else -> Logger.error("Invalid ViewHolder type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.live_chat_text_message_item, parent, false)
                TextMessageViewHolder(view, textMessageListener)
            }
            TYPE_LIKE -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.live_chat_like_notification_item, parent, false)
                LikeNotificationViewHolder(view, likeNotificationMessageListener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.live_chat_moderator_item,
                        parent,
                        false
                    )
                ModeratorMessageViewHolder(view, moderatorMessageListener)
            }
        }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every ChatMessage subtype. A new subtype
        // will not compile until it gets a type number here and a branch in onCreateViewHolder.
        return when (getItem(position)) {
            is ChatMessage.TextMessage -> TYPE_TEXT
            is ChatMessage.LikeNotificationMessage -> TYPE_LIKE
            is ChatMessage.ModeratorMessage -> TYPE_MODERATOR
        }
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_LIKE = 1
        private const val TYPE_MODERATOR = 2
    }

}
