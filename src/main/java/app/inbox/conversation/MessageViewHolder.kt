/*
 * Fills one message row: it chooses the bubble background, lets the MessageBinder plugin render
 * and align the content, sets the row's gravity by sender, and sets the text view's layer type for
 * blurred text. Only MessageSide.ME counts as the user's own message, which gets the 'me'
 * background and end gravity.
 */
package app.inbox.conversation

import androidx.core.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatEvent
import app.chat.event.MessageSide
import app.text.TextViewHelper
import incognito.onboarding.callbacks.MessageBinder
import net.jalvivia.android.R
import net.jalvivia.android.inboxplugin.giphy.GiphyMessageBinder

class MessageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private fun bindPluginAlignment(message: ChatEvent.Message, plugin: MessageBinder) {
        if (isOwnMessage(message.from)) {
            plugin.alignEnd(view)
        } else {
            plugin.alignStart(view)
        }
    }

    fun bind(message: ChatEvent.Message, pluginView: MessageBinder) {
        val content = view.findViewById<FrameLayout>(R.id.main_content)
        val from = message.from

        // Giphy binders always get the Giphy background whatever the sender; any other binder gets
        // the sender's background from backgroundFor.
        when (pluginView) {
            is GiphyMessageBinder -> {
                content.background = ContextCompat.getDrawable(view.context, R.drawable.message_background_giphy)
            }
            else -> {
                val background = backgroundFor(from)
                content.background = ContextCompat.getDrawable(view.context, background)
            }
        }

        pluginView.bind(view, message.content)
        bindPluginAlignment(message, pluginView)

        // Alignement des messages
        val layout = view.findViewById<LinearLayout>(R.id.linear)
        // ME rows go to the end; all other sides go to the start.
        layout.gravity = gravityFor(message.from)

        // coin arrondi
        content.clipToOutline = true

        pluginView.bind(view, message.content)
        if (message.from == MessageSide.OTHER) {
            pluginView.alignStart(view)
        } else {
            pluginView.alignEnd(view)
        }

        // Texte flouté
        if (pluginView is TextViewHelper) {
            val textView = view.findViewById<TextView?>(R.id.message_content)
            // Both branches set a layer type because holders are recycled, so a row that showed a
            // blurred message must not keep the software layer; if the text view is absent,
            // nothing changes.
            if (message.isBlurred) {
                textView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            } else {
                textView?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    private fun gravityFor(from: MessageSide) = if (isOwnMessage(from)) Gravity.END else Gravity.START

    private fun backgroundFor(from: MessageSide) =
        if (isOwnMessage(from)) R.drawable.message_background_me else R.drawable.message_background_other

    private fun isOwnMessage(from: MessageSide) = MessageSide.ME == from
}
