/*
 * Shows video-room participants in a RecyclerView list. Each row is inflated from one layout, and
 * each holder gets the two listeners and the video presenter. ListAdapter diffs each new list:
 * rows match by userId and are redrawn only when the items are not equal.
 */
package onetoone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.videoroom.participant.VideoRoomParticipantViewData
import telrinex.R
import renledor.RenleDorPresenter

class OneToOneStepParticipantAdapter(
    private val memberMeListener: MemberMeListener,
    private val memberListener: MemberListener,
    private val viewLinker: RenleDorPresenter
) : ListAdapter<VideoRoomParticipantViewData, OneToOneStepParticipantViewHolder>(
    object : DiffUtil.ItemCallback<VideoRoomParticipantViewData>() {
        override fun areItemsTheSame(
            oldItem: VideoRoomParticipantViewData,
            newItem: VideoRoomParticipantViewData
        ): Boolean {
            // Identity is userId alone, so an item whose other fields change keeps its row and is
            // rebound in place rather than removed and re-inserted.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(
            oldItem: VideoRoomParticipantViewData,
            newItem: VideoRoomParticipantViewData
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: OneToOneStepParticipantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneToOneStepParticipantViewHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_one_to_one_participant, parent, false)
        return OneToOneStepParticipantViewHolder(memberMeListener, memberListener, viewItem, viewLinker)
    }
}
