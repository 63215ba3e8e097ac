package live.chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.video.chat.databinding.AudioRecordViewModel
import app.videoroom.chat.ChatMessage

class ModeratorMessageViewHolder(
    itemView: View,
    private val listener: ModeratorMessageListener
) : RecyclerView.ViewHolder(itemView) {

    private val binding = AudioRecordViewModel.bind(itemView)

    /**
     * onModeratorMessageShown fires on every bind; no click listener is set on this row.
     */
    fun bind(viewData: ChatMessage.ModeratorMessage) {
        listener.onModeratorMessageShown(viewData.aboId);
        binding.headline.text = viewData.content
    }
}
