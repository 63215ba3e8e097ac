package chatui

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.videoroom.participant.VideoRoomParticipantViewData
import flow.care.SolraNexViewData
import net.jalvivia.android.R

/**
 * The members of the blind date's chat: a row each with the name, a microphone button and, for the
 * other member, a moderation menu button.
 */
class ChatParticipantsAdapter(
    private val audioClicked: (VideoRoomParticipantViewData) -> Unit,
    private val moderatorMenuClicked: (SolraNexViewData) -> Unit,
) : ListAdapter<VideoRoomParticipantViewData, ChatParticipantsAdapter.ParticipantViewHolder>(
    object : DiffUtil.ItemCallback<VideoRoomParticipantViewData>() {
        override fun areItemsTheSame(oldItem: VideoRoomParticipantViewData, newItem: VideoRoomParticipantViewData) =
            oldItem.userId == newItem.userId

        override fun areContentsTheSame(oldItem: VideoRoomParticipantViewData, newItem: VideoRoomParticipantViewData) =
            oldItem == newItem
    }
) {

    class ParticipantViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val name = TextView(row.context)
        val microphone = Button(row.context)
        val menu = Button(row.context).apply { setText(R.string.video_room_menu) }

        init {
            row.orientation = LinearLayout.HORIZONTAL
            row.addView(name)
            row.addView(microphone)
            row.addView(menu)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ParticipantViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = getItem(position)
        holder.name.text = participant.username
        holder.microphone.text = participant.micContentDescription
        holder.microphone.isSelected = participant.audioEnabled
        holder.microphone.setOnClickListener { audioClicked(participant) }
        holder.menu.visibility = if (participant.isLocal) android.view.View.GONE else android.view.View.VISIBLE
        holder.menu.setOnClickListener { moderatorMenuClicked(participant.solraNexViewData) }
    }
}
