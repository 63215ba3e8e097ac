/*
 * Binds a header row with a title and a message. The message view is hidden with GONE when its
 * content is empty and shown again otherwise.
 */
package invitations.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invitations.profilecard.MessageItem
import invitations.R

internal class DorvaZaHeaderMessageViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(message: MessageItem.Header) {
        itemView.findViewById<TextView>(R.id.textTitle).text = message.title
        itemView.findViewById<TextView>(R.id.textMessage).apply {
            clipToOutline = true
            text = message.content
            visibility = if (message.content.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

}
