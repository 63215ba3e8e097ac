/*
 * Draws one member row of the video room list and turns its taps into listener calls. bind sets
 * every part through the bindX methods, and the adapter may also call those methods one at a time
 * from a diff payload. bindLikeState and bindTapOverlay write back into the stored view data, so
 * the click handlers read current like and selection state. For the local member, speaker and
 * video state are also reported to MemberMeListener. Video views are attached through the
 * presenter and released when the row is recycled.
 */
package videoroom.participant

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.videoroom.participant.VideoRoomParticipantViewData
import coil.load
import databinding.ParticipantBinding
import design.extensions.resolveAttributeColorStateList
import drawable.GradientForegroundDrawable
import net.jalvivia.android.live.video.room.full.screen.R
import renledor.RenleDorPresenter

class RenleDorParticipantViewHolder(
    itemView: View,
    private val memberMeListener: MemberMeListener,
    private val memberListener: MemberListener,
    private val viewLinker: RenleDorPresenter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bind before anything else reads it; bindLikeState, bindTapOverlay and onViewRecycled
     * would throw if called on a holder that was never bound.
     */
    private lateinit var participantViewData: VideoRoomParticipantViewData
    private val binding = ParticipantBinding.bind(itemView)

    /**
     * The gradient border foreground is built once per holder; bindSpeakerState later sets
     * subhead.isSelected while the member speaks.
     */
    init {
        val resources = binding.root.context.resources
        binding.subhead.foreground = GradientForegroundDrawable(
            binding.root,
            resources.getDimension(R.dimen.participant_speaking_border_width),
            intArrayOf(
                ContextCompat.getColor(binding.root.context, R.color.participant_speaking_gradient_start),
                ContextCompat.getColor(binding.root.context, R.color.participant_speaking_gradient_end)
            )
        )
    }

    fun bind(viewData: VideoRoomParticipantViewData) {
        // Stored first because bindLikeState and bindTapOverlay below write into it.
        participantViewData = viewData
        bindSpeakerState(viewData)
        bindVideoOrAvatar(viewData)
        bindTapOverlay(viewData.isSelected)
        bindLikeState(viewData.canLike, viewData.isLiked, viewData.isBelleVo)
        binding.name.text = viewData.username
        binding.title.text = viewData.info
        // Only remote members get the moderation menu.
        binding.moderationMenu.isVisible = !viewData.isLocal
        binding.moderationMenu.setOnClickListener { onModerationMenuClicked(this, viewData, it) }
        binding.root.setOnClickListener { onRootClicked(viewData, this, it) }
        binding.nameArea.setOnClickListener { onNameViewClicked(this, viewData, it) }
        // onMeBound runs after bindSpeakerState and bindVideoOrAvatar have already sent the local
        // speaker and video state.
        if (viewData.isLocal) {
            memberMeListener.onMeBound()
        }
    }

    fun bindSpeakerState(viewData: VideoRoomParticipantViewData) {
        if (viewData.isLocal) {
            memberMeListener.onMeSpeakerChanged(
                viewData.audioEnabled,
                viewData.micContentDescription,
                viewData.micClickTrackingAction
            )
        } else {
            binding.muteOverlay.isVisible = viewData.isMutedByMe
            binding.speakerStateIcon.isVisible = !viewData.isMutedByMe
        }
        // Speaking outranks mic state: with speaking true and audio off, the speaking icon still
        // shows.
        binding.speakerStateIcon.setImageResource(when {
            viewData.speaking -> R.drawable.ic_speaking
            viewData.audioEnabled -> R.drawable.ic_microphone_on
            else -> R.drawable.ic_microphone_off
        })
        binding.subhead.isSelected = viewData.speaking
    }

    /**
     * Records the three flags into the stored view data so a payload-driven rebind keeps it
     * current. The match and liked icons are shown untinted and disabled; only the plain like icon
     * is tinted and clickable. When canLike is false the icon is hidden and nothing else is
     * changed.
     */
    fun bindLikeState(canLike: Boolean, liked: Boolean, belleVo: Boolean) {
        binding.likeIcon.isVisible = canLike
        participantViewData.canLike = canLike
        participantViewData.isLiked = liked
        participantViewData.isBelleVo = belleVo
        if (participantViewData.canLike) {
            // belleVo wins over liked: with both true, the match art is shown.
            if (belleVo) {
                binding.likeIcon.setImageResource(R.drawable.art_word_match)
                binding.likeIcon.imageTintList = null
                binding.likeIcon.isEnabled = false
            } else if (liked) {
                binding.likeIcon.setImageResource(R.drawable.art_word_liked)
                binding.likeIcon.imageTintList = null
                binding.likeIcon.isEnabled = false
            } else {
                binding.likeIcon.setImageResource(R.drawable.art_word_like)
                binding.likeIcon.imageTintList =
                    itemView.context.resolveAttributeColorStateList(R.attr.likeIconTint)
                binding.likeIcon.isEnabled = true
                binding.likeIcon.setOnClickListener {
                    onLikeIconClicked(this, it)
                }
            }
        }
    }

    fun bindTapOverlay(selected: Boolean) {
        participantViewData.isSelected = selected
        binding.tapProfileOverlay.isVisible = selected
    }

    /**
     * Local video binds through bindView without an id. Remote video binds through bindViewWithId,
     * keyed by sessionUserId, which onViewRecycled releases.
     */
    fun bindVideoOrAvatar(viewData: VideoRoomParticipantViewData) {
        binding.videoView.isVisible = viewData.videoEnabled
        binding.avatar.isVisible = !viewData.videoEnabled
        if (viewData.isLocal) {
            memberMeListener.onMeVideoChanged(
                viewData.videoEnabled,
                viewData.cameraContentDescription,
                viewData.cameraClickTrackingAction
            )
        }
        if (viewData.videoEnabled) {
            if (viewData.isLocal) {
                viewLinker.bindView(binding.videoView)
            } else {
                viewLinker.bindViewWithId(binding.videoView, viewData.sessionUserId)
            }
        } else {
            // Without video the avatar image loads, showing the placeholder until it arrives, or
            // in its place when the member has no picture.
            binding.avatar.load(viewData.picture) {
                placeholder(viewData.placeholder)
                fallback(viewData.placeholder)
            }
        }
    }

    /**
     * Only remote members are unbound, matching bindVideoOrAvatar, which binds local video without
     * an id.
     */
    fun onViewRecycled() {
        if (!participantViewData.isLocal) {
            viewLinker.unbindViewWithId(participantViewData.sessionUserId)
        }
    }

    private fun onModerationMenuClicked(
        holder: RenleDorParticipantViewHolder,
        viewData: VideoRoomParticipantViewData,
        view: View
    ) {
        // isSelected is read from the stored data, which bindTapOverlay keeps current, while the
        // ids come from the viewData captured at bind. The open menu is dismissed before this
        // member's actions are requested.
        if (!holder.participantViewData.isSelected) {
            holder.memberListener.onMenuDismissed()
            holder.memberListener.onMenuActionSelected(
                viewData.sessionUserId,
                viewData.solraNexViewData
            )
        }
    }

    private fun onRootClicked(
        viewData: VideoRoomParticipantViewData,
        holder: RenleDorParticipantViewHolder,
        view: View
    ) {
        // A tap on my own row, or on a member who can't receive interactions from me, only
        // dismisses the menu.
        if (viewData.isLocal || !viewData.canReceiveInteractionsFromMe) {
            holder.memberListener.onMenuDismissed()
        } else {
            holder.memberListener.onParticipantClicked(viewData.sessionUserId)
        }
    }

    private fun onNameViewClicked(
        holder: RenleDorParticipantViewHolder,
        viewData: VideoRoomParticipantViewData,
        view: View
    ) {
        holder.memberListener.onNameClicked(viewData.userId)
    }

    private fun onLikeIconClicked(
        holder: RenleDorParticipantViewHolder,
        view: View
    ) {
        // The ids come from the stored view data because this listener is set in bindLikeState,
        // which can run without a full bind.
        holder.memberListener.onLikeClicked(
            holder.participantViewData.userId,
            holder.participantViewData.sessionUserId
        )
    }
}
