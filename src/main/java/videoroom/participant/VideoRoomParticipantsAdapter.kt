/*
 * Feeds participant view data to RecyclerView rows, creating each holder with the shared listeners
 * and presenter. ParticipantDiffCallback decides which rows changed, and the payload-aware
 * onBindViewHolder applies only the flagged bind methods. A bind without a payload runs the full
 * bind. Recycling a row tells its holder to release the remote video link.
 */
package videoroom.participant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.videoroom.participant.VideoRoomParticipantViewData
import net.jalvivia.android.live.video.room.full.screen.R
import renledor.RenleDorPresenter

class VideoRoomParticipantsAdapter(
    private val memberMeListener: MemberMeListener,
    private val memberListener: MemberListener,
    private val viewLinker: RenleDorPresenter
) : ListAdapter<VideoRoomParticipantViewData, RenleDorParticipantViewHolder>(ParticipantDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RenleDorParticipantViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_room_participant, parent, false)
        return RenleDorParticipantViewHolder(view, memberMeListener, memberListener, viewLinker)
    }

    override fun onViewRecycled(holder: RenleDorParticipantViewHolder) {
        // The holder unbinds remote video by sessionUserId so the link is not left on a view that
        // is reused for another member.
        holder.onViewRecycled()
    }

    override fun onBindViewHolder(holder: RenleDorParticipantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RenleDorParticipantViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        // Only the parts flagged by the diff payload are rebound; without a payload the whole item is bound
        val payload = payloads.firstOrNull() as? VideoRoomParticipantsPayload
        // With no payload, or a first payload of another type, the elvis falls back to the
        // two-argument full bind. The let block returns Unit, so once a payload is found the full
        // bind never runs.
        payload?.let {
            if (payload.shouldRebindAudio) {
                holder.bindSpeakerState(item)
            }
            if (payload.shouldRebindVideo) {
                holder.bindVideoOrAvatar(item)
            }
            if (payload.shouldRebindIsSelected) {
                holder.bindTapOverlay(item.isSelected)
            }
            if (payload.shouldRebindIsLiked) {
                holder.bindLikeState(item.canLike, item.isLiked, item.isBelleVo)
            }
        } ?: onBindViewHolder(holder, position)
    }
}
