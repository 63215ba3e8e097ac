/*
 * Binds a text chat message to its row. It loads the picture into headline and writes the sender
 * name and message into title as one styled string. It shows the tappable subhead only for
 * non-local messages. The listener hears that the row was shown only after the views are set.
 */
package live.chat.messages

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.video.chat.databinding.LogHelper
import app.videoroom.chat.ChatMessage
import liveroom.load

class TextMessageViewHolder(
    itemView: View,
    private val listener: TextMessageListener
) : RecyclerView.ViewHolder(itemView) {

    private val binding = LogHelper.bind(itemView)

    fun bind(viewData: ChatMessage.TextMessage) {
        binding.apply {
            headline.load(viewData.picture, viewData.placeholder)
            buildMessageText(viewData)
            subhead.apply {
                // Local messages hide subhead, so they have no name tap target.
                isVisible = !viewData.isLocal
                setOnClickListener {
                    onUserNameClick(viewData)
                }
            }
        }
        listener.onTextMessageShown(viewData.sessionUserId)
    }

    private fun onUserNameClick(viewData: ChatMessage.TextMessage) {
        listener.onTextMessageUserClick(
            viewData.videoRoomSolraNexViewData,
            viewData.canReceiveInteractionsFromMe
        )
    }

    /**
     * Puts username plus SEPARATOR before content, then colors and bolds only that prefix. For
     * example, username "Ann" gives "Ann : " of length 6. The spans then cover indexes 0 to 5, and
     * content from index 6 keeps the view's default style.
     */
    private fun buildMessageText(viewData: ChatMessage.TextMessage) {
        val usernameText = viewData.username + SEPARATOR
        val fullText = usernameText + viewData.content

        val usernameLastIndex = usernameText.length
        val text = SpannableString(fullText).apply {
            // usernameColor must be a string that Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise the call throws IllegalArgumentException and the bind fails.
            setSpan(
                ForegroundColorSpan(Color.parseColor(viewData.usernameColor)),
                0,
                usernameLastIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                usernameLastIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.title.setText(text, TextView.BufferType.SPANNABLE)
    }

    companion object {
        private const val SEPARATOR = " : "
        const val VIEW_TYPE = 0
    }
}
