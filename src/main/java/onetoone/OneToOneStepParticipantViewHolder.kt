/*
 * Draws one participant row and routes its taps to the listeners. Each bind stores the item, sets
 * the speaker icon, switches between live video and the avatar, and sets the like icon, then fills
 * in the name, the title and the moderation menu. For the local participant, bind also reports its
 * mic and camera state to the MemberMeListener, so those calls repeat on every rebind of that row.
 * Video goes through the RenleDorPresenter: the local feed is bound by view alone, and a remote
 * feed by its sessionUserId.
 */
package onetoone

import affinity2.AvatarLoader
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import app.videoroom.participant.VideoRoomParticipantViewData
import coil.Coil
import coil.request.ImageRequest
import databinding.ParticipantBinding
import design.extensions.resolveAttributeColorStateList
import telrinex.R
import renledor.RenleDorPresenter

class OneToOneStepParticipantViewHolder(
    private val memberMeListener: MemberMeListener,
    private val memberListener: MemberListener,
    itemView: View,
    private val viewLinker: RenleDorPresenter
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Assigned first in bind because bindLikeIcon and the click handlers read it; it is
     * uninitialized until then.
     */
    private lateinit var participantViewData: VideoRoomParticipantViewData
    private val binding: ParticipantBinding = ParticipantBinding.bind(itemView)

    fun bind(viewData: VideoRoomParticipantViewData) {
        participantViewData = viewData

        bindSpeakerState(viewData)
        bindVideo(viewData)
        bindLikeIcon(viewData.canLike, viewData.isLiked, viewData.isBelleVo)

        binding.name.text = viewData.username
        binding.title.text = viewData.info

        binding.moderationMenu.visibility = if (viewData.isLocal.not()) {
            VISIBLE
        } else {
            GONE
        }

        // The listener is replaced on each bind. isSelected is read at tap time, so a selected
        // member's menu does nothing, while the ids come from the item bound at that time.
        binding.moderationMenu.setOnClickListener {
            if (participantViewData.isSelected.not()) {
                memberListener.onMemberProfileClick(viewData.sessionUserId, viewData.solraNexViewData)
            }
        }
    }

    private fun bindSpeakerState(viewData: VideoRoomParticipantViewData) {
        if (viewData.isLocal) {
            memberMeListener.onMeSpeakingChanged(
                enabled = viewData.audioEnabled,
                contentDescription = viewData.micContentDescription,
                clickTrackingAction = viewData.micClickTrackingAction
            )
        }

        // Hidden for the local row and for members muted by me. Otherwise the drawable order puts
        // speaking first, so a member who is speaking with audio off still shows the speaking
        // icon.
        binding.speakerStateIcon.visibility = if (!viewData.isMutedByMe && !viewData.isLocal) {
            VISIBLE
        } else {
            GONE
        }
        binding.speakerStateIcon.setImageResource(
            when {
                viewData.speaking -> R.drawable.ic_speaker_speaking
                !viewData.audioEnabled -> R.drawable.ic_speaker_off
                else -> R.drawable.ic_speaker_on
            }
        )
    }

    private fun bindLikeIcon(canLike: Boolean, liked: Boolean, belleVo: Boolean) {
        binding.likeIcon.visibility = if (canLike) VISIBLE else GONE

        participantViewData.canLike = canLike
        participantViewData.isLiked = liked
        participantViewData.isBelleVo = belleVo

        // The liked and mutual-match states disable the icon instead of clearing a listener left
        // from an earlier bind, so only the plain like state can fire onMemberSelected. Mutual
        // match wins when both flags are set.
        if (participantViewData.canLike) {
            when {
                belleVo -> {
                    binding.likeIcon.setImageResource(R.drawable.ic_like_mutual_match)
                    binding.likeIcon.imageTintList = null
                    binding.likeIcon.isEnabled = false
                }
                liked -> {
                    binding.likeIcon.setImageResource(R.drawable.ic_like_liked)
                    binding.likeIcon.imageTintList = null
                    binding.likeIcon.isEnabled = false
                }
                else -> {
                    binding.likeIcon.setImageResource(R.drawable.ic_like)
                    binding.likeIcon.imageTintList = itemView.context.resolveAttributeColorStateList(R.attr.colorLikeIcon)
                    binding.likeIcon.isEnabled = true
                    binding.likeIcon.setOnClickListener {
                        memberListener.onMemberSelected(participantViewData.userId, participantViewData.sessionUserId)
                    }
                }
            }
        }
    }

    private fun bindVideo(viewData: VideoRoomParticipantViewData) {
        // The video view and the avatar always take opposite visibility, so exactly one of them
        // shows.
        binding.videoView.visibility = if (viewData.videoEnabled) VISIBLE else GONE
        binding.avatar.visibility = if (viewData.videoEnabled) GONE else VISIBLE

        if (viewData.isLocal) {
            memberMeListener.onMeVideoChanged(
                enabled = viewData.videoEnabled,
                contentDescription = viewData.cameraContentDescription,
                clickTrackingAction = viewData.cameraClickTrackingAction
            )
        }

        if (viewData.videoEnabled) {
            val videoView = binding.videoView
            if (viewData.isLocal) {
                viewLinker.bindView(videoView)
            } else {
                viewLinker.bindViewWithId(videoView, viewData.sessionUserId)
            }
        } else {
            // With video off, Coil loads the picture into the avatar, using the item's
            // placeholder.
            val avatar = binding.avatar
            val imageLoader = Coil.imageLoader(avatar.context)
            val requestBuilder = ImageRequest.Builder(avatar.context)
                .data(viewData.picture)
                .target(avatar)
            AvatarLoader.load(
                requestBuilder = requestBuilder,
                placeholder = viewData.placeholder,
                imageLoader = imageLoader
            )
        }
    }
}
