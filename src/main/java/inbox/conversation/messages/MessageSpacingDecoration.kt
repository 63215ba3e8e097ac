/*
 * Sets the bottom gap of each message row: consecutive messages from the same sender get
 * spacingSameType, and everything else gets spacingDifferentType.
 */
package inbox.conversation.messages

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatEvent

class MessageSpacingDecoration(private val spacingSameType: Int, private val spacingDifferentType: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as MessagesListAdapter
        val currentItem = adapter.itemAtOrNull(adapterPos)
        // At position 0 the previous index is -1, and a detached view reports -1 itself;
        // itemAtOrNull returns null for both, so the gap is spacingDifferentType.
        val prevItem = adapter.itemAtOrNull(adapterPos - 1)
        outRect.bottom = when {
            currentItem is ChatEvent.Message && prevItem is ChatEvent.Message ->
                if (currentItem.from == prevItem.from) spacingSameType else spacingDifferentType
            else -> spacingDifferentType
        }
    }
}
