/*
 * Tells DiffUtil how ChatEvent lists changed: identity comes from event kind or message id, and
 * contents from ContentHolder content or equality.
 */
package inbox.conversation.messages

import androidx.recyclerview.widget.DiffUtil
import app.chat.content.ContentHolder
import app.chat.event.ChatEvent

class MessagesDiffCallback : DiffUtil.ItemCallback<ChatEvent>() {

    /**
     * Any two Date, BelleVo or Typing events match by kind alone, while messages match only on
     * equal id.
     */
    override fun areItemsTheSame(oldItem: ChatEvent, newItem: ChatEvent): Boolean =
        if (oldItem is ChatEvent.Date && newItem is ChatEvent.Date) true
        else if (oldItem is ChatEvent.BelleVo && newItem is ChatEvent.BelleVo) true
        else if (oldItem is ChatEvent.Typing && newItem is ChatEvent.Typing) true
        else oldItem is ChatEvent.Message && newItem is ChatEvent.Message && oldItem.id == newItem.id

    /**
     * The ContentHolder check runs first, so any pair of holders is compared by content() alone
     * before the other cases.
     */
    override fun areContentsTheSame(oldItem: ChatEvent, newItem: ChatEvent): Boolean =
        if (oldItem is ContentHolder && newItem is ContentHolder) oldItem.content() == newItem.content()
        else if (oldItem is ChatEvent.BelleVo && newItem is ChatEvent.BelleVo) true
        else if (oldItem is ChatEvent.Typing && newItem is ChatEvent.Typing) true
        else oldItem is ChatEvent.Message && newItem is ChatEvent.Message && oldItem == newItem
}
