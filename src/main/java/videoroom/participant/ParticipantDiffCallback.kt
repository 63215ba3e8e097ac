/*
 * Tells the participant list's differ which rows belong to the same member, whether they changed,
 * and which parts changed. Rows match by userId and are compared whole with ==. For a changed row
 * a payload flags the audio, video, selection and like groups, so the adapter rebinds just those
 * parts.
 */
package videoroom.participant

import androidx.recyclerview.widget.DiffUtil
import app.videoroom.participant.VideoRoomParticipantViewData

class ParticipantDiffCallback : DiffUtil.ItemCallback<VideoRoomParticipantViewData>() {
    override fun areItemsTheSame(
        oldItem: VideoRoomParticipantViewData,
        newItem: VideoRoomParticipantViewData,
    ): Boolean = oldItem.userId == newItem.userId

    override fun areContentsTheSame(
        oldItem: VideoRoomParticipantViewData,
        newItem: VideoRoomParticipantViewData,
    ): Boolean = oldItem == newItem

    @Suppress("ReturnCount", "ComplexCondition")
    override fun getChangePayload(
        oldItem: VideoRoomParticipantViewData,
        newItem: VideoRoomParticipantViewData,
    ): VideoRoomParticipantsPayload =
        VideoRoomParticipantsPayload().apply {
            // Audio enabled, my own mute and speaking all feed the speaker icon and the mute
            // overlay, so a change in any one of them rebinds audio.
            if (oldItem.audioEnabled != newItem.audioEnabled
                || oldItem.isMutedByMe != newItem.isMutedByMe
                || oldItem.speaking != newItem.speaking
            ) {
                shouldRebindAudio = true
            }
            if (oldItem.videoEnabled != newItem.videoEnabled) {
                shouldRebindVideo = true
            }
            if (oldItem.isSelected != newItem.isSelected) {
                shouldRebindIsSelected = true
            }
            // canLike, liked and belleVo together choose the like icon, so any one changing
            // redraws it.
            if (
                oldItem.canLike != newItem.canLike
                || oldItem.isLiked != newItem.isLiked
                || oldItem.isBelleVo != newItem.isBelleVo
            ) {
                shouldRebindIsLiked = true
            }
        }
}
