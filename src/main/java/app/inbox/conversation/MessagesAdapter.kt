/*
 * Shows chat messages, each rendered by the plugin that factory maps to the message's type. The
 * plugin's layoutId doubles as the view type, so onCreateViewHolder can inflate that layout inside
 * the shared message_row frame.
 */
package app.inbox.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatEvent
import app.defaultmap.DefaultMap
import incognito.onboarding.callbacks.CallMessageBinderFactory
import net.jalvivia.android.R

class MessagesAdapter(
    val factory: DefaultMap<String, CallMessageBinderFactory>
) : RecyclerView.Adapter<MessageViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var messages = emptyList<ChatEvent.Message>()

    fun getMessage(position: Int): ChatEvent.Message = messages[position]

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        return createHolder(inflater, viewGroup, viewType)
    }

    private fun createHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val view = layoutInflater.inflate(R.layout.message_row, parent, false)
        val messageTypeRoot = view.findViewById<ViewGroup>(R.id.main_content)
        // viewType is a layout resource id here; inflating with attachToRoot false and then
        // calling addView places the result inside main_content.
        layoutInflater.inflate(viewType, messageTypeRoot, false).also {
            messageTypeRoot.addView(it)
        }

        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(messageViewHolder: MessageViewHolder, position: Int) {
        val message = getMessage(position)
        // Messages whose type has no factory entry are left unbound.
        factory[message.type]?.let { plugin ->
            messageViewHolder.bind(message, plugin.viewMessagePlugin)
        }
    }

    override fun getItemViewType(position: Int): Int =
        getMessage(position).let { message ->
            factory[message.type]?.viewMessagePlugin?.layoutId
        } ?: -1

    override fun getItemCount(): Int = messages.size
}
