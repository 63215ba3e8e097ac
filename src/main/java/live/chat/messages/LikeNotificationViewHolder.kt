/*
 * Fills a like-notification row with headline and title text and sends a title tap to one of two
 * listener callbacks, depending on isAnonymous.
 */
package live.chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.video.chat.databinding.AppComponent
import app.videoroom.chat.ChatMessage

class LikeNotificationViewHolder(
    itemView: View,
    private val listener: LikeNotificationListener
) : RecyclerView.ViewHolder(itemView) {

    private val binding = AppComponent.bind(itemView)

    fun bind(viewData: ChatMessage.LikeNotificationMessage) {
        // Runs on every bind, so a recycled or rebound row reports the same aboId again.
        listener.onLikeShown(viewData.aboId);
        with(binding) {
            headline.text = viewData.content
            title.text = viewData.ctaLabel
            // Set again on each bind so that the tap uses this row's current viewData.
            title.setOnClickListener {
                if (viewData.isAnonymous) {
                    listener.onOwnLikeClick()
                } else {
                    listener.onLikeClick(viewData.aboId)
                }
            }
        }
    }
}
