/*
 * Sets each message row's top offset: sameTypeSpacing when the row and the row above it are both
 * messages from the same side, otherTypeSpacing otherwise.
 */
package app.inbox.conversation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatEvent

/**
 * Ajout de marges entre chacun des messages
 */
class MessageSpacingDecoration(private val sameTypeSpacing: Int, private val otherTypeSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as MessagesAdapter
        val message = adapter.getMessageOrNull(adapterPosition) as? ChatEvent.Message
        // For the first row this asks for position -1, which yields null, so that row gets
        // otherTypeSpacing; a detached view's NO_POSITION also leads to null.
        val previousMessage = adapter.getMessageOrNull(adapterPosition - 1) as? ChatEvent.Message

        outRect.top = when {
            message == null || previousMessage == null -> otherTypeSpacing
            message.from == previousMessage.from -> sameTypeSpacing
            else -> otherTypeSpacing
        }
    }
}
