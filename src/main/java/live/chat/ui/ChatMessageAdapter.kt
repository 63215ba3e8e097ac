package live.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.videoroom.chat.ChatMessage
import live.chat.messages.MessageDiffCallback
import live.chat.messages.ModeratorMessageListener
import live.chat.messages.ModeratorMessageViewHolder
import live.chat.messages.TextMessageListener
import live.chat.messages.TextMessageViewHolder
import net.jalvivia.android.R

/**
 * The blind date chat's messages, under a first row that gives the chat's length in minutes
 * ([timer], none when null). Texts and moderator messages use the live room chat's rows; a like
 * notification is shown as a moderator line with its text.
 */
class ChatMessageAdapter(
    private val textMessageListener: TextMessageListener,
    private val moderatorMessageListener: ModeratorMessageListener,
    private val timer: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerCount get() = if (timer != null) 1 else 0

    private val differ = AsyncListDiffer(
        object : ListUpdateCallback {
            private val adapterCallback = AdapterListUpdateCallback(this@ChatMessageAdapter)
            override fun onInserted(position: Int, count: Int) = adapterCallback.onInserted(position + headerCount, count)
            override fun onRemoved(position: Int, count: Int) = adapterCallback.onRemoved(position + headerCount, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) =
                adapterCallback.onMoved(fromPosition + headerCount, toPosition + headerCount)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                adapterCallback.onChanged(position + headerCount, count, payload)
        },
        AsyncDifferConfig.Builder(MessageDiffCallback()).build()
    )

    fun submitList(messages: List<ChatMessage>, commitCallback: Runnable?) = differ.submitList(messages, commitCallback)

    override fun getItemCount(): Int = headerCount + differ.currentList.size

    override fun getItemViewType(position: Int): Int = when {
        position < headerCount -> TYPE_TIMER
        differ.currentList[position - headerCount] is ChatMessage.TextMessage -> TYPE_TEXT
        else -> TYPE_MODERATOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TIMER -> object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            TYPE_TEXT -> TextMessageViewHolder(
                inflater.inflate(R.layout.live_chat_text_message_item, parent, false),
                textMessageListener
            )
            else -> ModeratorMessageViewHolder(
                inflater.inflate(R.layout.live_chat_moderator_item, parent, false),
                moderatorMessageListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextMessageViewHolder -> holder.bind(differ.currentList[position - headerCount] as ChatMessage.TextMessage)
            is ModeratorMessageViewHolder -> holder.bind(
                when (val message = differ.currentList[position - headerCount]) {
                    is ChatMessage.ModeratorMessage -> message
                    else -> ChatMessage.ModeratorMessage(message.aboId, message.isRead, message.content)
                }
            )
            else -> (holder.itemView as TextView).text =
                holder.itemView.resources.getString(R.string.blind_date_chat_timer, timer)
        }
    }

    companion object {
        private const val TYPE_TIMER = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_MODERATOR = 2
    }
}
