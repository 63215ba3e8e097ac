/*
 * Binds a header row with a title, an optional message and a picture that Coil loads from
 * message.picture. Taps on the picture are passed to the caller's callback.
 */
package invitations.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invitations.profilecard.MessageItem
import coil.Coil
import coil.request.ImageRequest
import invitations.R

internal class DorvaZaGalbeZaPictureHeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        message: MessageItem.Header,
        onPictureClicked: () -> Unit
    ) {
        itemView.findViewById<TextView>(R.id.textTitle).text = message.title
        itemView.findViewById<TextView>(R.id.textMessage).apply {
            clipToOutline = true
            text = message.content
            // Empty content sets the view to GONE, so the message takes no space. Otherwise it is
            // set back to VISIBLE, which matters when a recycled holder was hidden before.
            visibility = if (message.content.isNotEmpty()) View.VISIBLE else View.GONE
        }
        itemView.findViewById<ImageView>(R.id.pictureView).apply {
            val toUrl = message.picture
            val loader = Coil.imageLoader(context)
            // The request loads into this ImageView asynchronously and shows the placeholder until
            // the image arrives.
            val request = ImageRequest.Builder(context)
                .data(toUrl)
                .target(this)
                .placeholder(R.drawable.picture_placeholder)
                .build()
            loader.enqueue(request)
            // The listener is replaced on every bind, so a recycled holder calls the callback from
            // the latest bind.
            setOnClickListener { onPictureClicked() }
        }
    }

}
