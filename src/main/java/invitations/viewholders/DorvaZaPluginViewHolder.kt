/*
 * Binds a message row whose content is drawn by a CallMessageCellBinder plugin. It picks a
 * background from the binder's type, lets the binder fill and align the row, and for
 * TextViewHelper binders sets the text view's layer type from message.isBlurred.
 */
package invitations.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invitations.profilecard.MessageItem
import app.text.TextViewHelper
import app.ui.text.TextSlot
import app.ui.text.SlotView
import incognito.onboarding.callbacks.CallMessageCellBinder
import invitations.R
import app.databinding3.LinearLayoutBinding
import net.jalvivia.android.inboxplugin.giphy.GiphyMessageBinder

internal class DorvaZaPluginViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The view binding is created once per holder and reused on every bindPlugin call.
     */
    private val binding = LinearLayoutBinding.bind(view)

    fun bindPlugin(
        message: MessageItem.Message,
        pluginView: CallMessageCellBinder
    ) {
        with(binding) {
            frameContainer.apply {
                setBackgroundResource(
                    when (pluginView) {
                        is GiphyMessageBinder -> R.drawable.bg_giphy_message
                        is TextSlot, is SlotView -> R.drawable.bg_media_message
                        else -> R.drawable.bg_message
                    }
                )
                clipToOutline = true
            }
            // The binder fills the content first, then receives the title, then aligns the row to
            // the start.
            pluginView.bind(itemView, message.content)
            pluginView.onUpdate(itemView, message.title)
            pluginView.alignStart(itemView)
            // Only TextViewHelper binders are handled here. The lookup is nullable, so a row
            // without pluginText is skipped.
            if (pluginView is TextViewHelper) {
                this@DorvaZaPluginViewHolder.itemView
                    .findViewById<TextView?>(R.id.pluginText)
                    ?.apply {
                        // Both branches set the layer explicitly, so a recycled row never keeps
                        // the previous message's software layer.
                        if (message.isBlurred) {
                            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        } else {
                            setLayerType(View.LAYER_TYPE_NONE, null)
                        }
                    }
            }
        }
    }

}
