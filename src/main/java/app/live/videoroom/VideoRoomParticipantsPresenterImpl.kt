/*
 * Converts the participant and moderator info from a video room callback into a ParticipantsState
 * and pushes it to the view lambda. On success, each participant becomes a
 * VideoRoomParticipantViewData. That data holds localized texts from Resources, a gender
 * placeholder from GenderResIdProvider and tracking event names picked by the camera and mic
 * state. The moderator block is built the same way from the single moderator-connected flag. An
 * error is logged and the view is sent the Loading state, not an error state.
 */
package app.live.videoroom

import android.content.res.Resources
import app.videoroom.participant.ParticipantsState
import app.videoroom.participant.VideoRoomModeratorViewData
import app.videoroom.participant.VideoRoomParticipantViewData
import audio.room.view.R
import flow.care.SolraNexViewData
import gender.Gender
import gender.GenderResIdProvider
import logging.Logger
import net.jalvivia.android.live.video.room.participants.api.core.VideoRoomParticipantsException
import videoroom.participants.VideoRoomParticipant
import videoroom.participants.VideoRoomParticipantInfo
import videoroom.participants.VideoRoomParticipantsCallback

/**
 * The view is a plain function, so every result reaches the screen by calling it with a new
 * ParticipantsState.
 */
class VideoRoomParticipantsPresenterImpl(
    private val view: (ParticipantsState) -> Unit,
    private val resources: Resources,
    private val placeHolderFormatter: GenderResIdProvider
) : VideoRoomParticipantsCallback {

    /**
     * Builds the full participant list and moderator data, then emits them together in one Success
     * state.
     */
    override fun onSuccess(videoRoomParticipantInfo: VideoRoomParticipantInfo) {
        // The loudest participant must be strictly above 80. For example, with averages 50 and 90,
        // the 90 participant is chosen; with 60 and 80, nobody is. On a tie, maxByOrNull keeps the
        // first one in the list.
        val loudestParticipant = videoRoomParticipantInfo.participants
            .maxByOrNull { it.volumeAverage }
            ?.takeIf { it.volumeAverage > 80 }

        // canLike is true where a participant's aboId equals the loudest participant's aboId. A
        // missing nickname becomes an empty string, and a missing gender becomes Gender.UNKNOWN.
        val participants = videoRoomParticipantInfo.participants.map { videoRoomParticipant ->
            VideoRoomParticipantViewData(
                sessionUserId = videoRoomParticipant.sessionUserId,
                userId = videoRoomParticipant.aboId,
                username = videoRoomParticipant.nickname ?: "",
                info = formatAgeCity(videoRoomParticipant),
                picture = videoRoomParticipant.picture,
                blurredPicture = videoRoomParticipant.blurredPicture,
                placeholder = placeHolderFormatter.getTitleResId(videoRoomParticipant.gender),
                isMutedByMe = videoRoomParticipant.isMutedByMe,
                isLocal = videoRoomParticipant.isLocal,
                videoEnabled = videoRoomParticipant.videoEnabled,
                audioEnabled = videoRoomParticipant.audioEnabled,
                cameraContentDescription = getCameraDescription(videoRoomParticipant.videoEnabled),
                cameraClickTrackingAction = getCameraTapEvent(isEnabled = videoRoomParticipant.videoEnabled),
                micContentDescription = getMuteDescription(isEnabled = videoRoomParticipant.audioEnabled),
                micClickTrackingAction = getMuteTapEvent(isEnabled = videoRoomParticipant.audioEnabled),
                solraNexViewData = toMemberCard(videoRoomParticipant),
                canLike = videoRoomParticipant.aboId == loudestParticipant?.aboId,
                canReceiveInteractionsFromMe = videoRoomParticipant.canReceiveInteractionsFromMe,
                isSelected = videoRoomParticipant.isSelected,
                isLiked = videoRoomParticipant.isLiked,
                isBelleVo = videoRoomParticipant.isBelleVo,
                pseudo = videoRoomParticipant.room?.pseudo,
                gender = videoRoomParticipant.gender ?: Gender.UNKNOWN
            )
        }

        // All four moderator fields come from the same isModeratorConnected flag, so they always
        // describe the same state.
        val moderators = VideoRoomModeratorViewData(
            isConnected = videoRoomParticipantInfo.isModeratorConnected,
            iconDisplayTrackingAction = getModerationShieldDisplayEvent(videoRoomParticipantInfo.isModeratorConnected),
            iconClickTrackingAction = getModerationShieldClickEvent(videoRoomParticipantInfo.isModeratorConnected),
            coachMarkMessage = getModerationShieldDescription(videoRoomParticipantInfo.isModeratorConnected)
        )

        view(ParticipantsState.Success(participants = participants, moderator = moderators))
    }

    /**
     * Logs the failure and puts the view back into Loading, so the screen keeps waiting rather
     * than showing an error.
     */
    override fun onError(e: VideoRoomParticipantsException) {
        Logger.error(e)
        view(ParticipantsState.Loading)
    }

    /**
     * Returns the formatted text only when both age and city are known. If either is null, it
     * returns an empty string, never half the text.
     */
    private fun formatAgeCity(videoRoomParticipant: VideoRoomParticipant): String {
        return if (videoRoomParticipant.age != null &&
            videoRoomParticipant.cityName != null
        ) {
            val ageCity = resources.getString(R.string.member_card_age_city)
            // String.format uses the default locale and fills the resource pattern with age first,
            // then city.
            String.format(ageCity, videoRoomParticipant.age, videoRoomParticipant.cityName)
        } else {
            ""
        }
    }

    /**
     * The camera and mic descriptions below pick an on or off string resource from the current
     * state.
     */
    private fun getCameraDescription(isEnabled: Boolean): String {
        val resId = if (isEnabled) R.string.camera_on_description else R.string.camera_off_description
        return resources.getString(resId)
    }

    /**
     * Builds the member card data. A null nickname becomes empty, and only Gender.MALE sets
     * isMemberMale.
     */
    private fun toMemberCard(videoRoomParticipant: VideoRoomParticipant): SolraNexViewData {
        return SolraNexViewData(
            aboId = videoRoomParticipant.aboId,
            nickname = videoRoomParticipant.nickname ?: "",
            isMemberMale = videoRoomParticipant.gender == Gender.MALE,
            isMemberAlreadyBlocked = videoRoomParticipant.isBlockedByMe
        )
    }

    private fun getMuteDescription(isEnabled: Boolean): String {
        val resId = if (isEnabled) R.string.microphone_on_description else R.string.microphone_off_description
        return resources.getString(resId)
    }

    /**
     * Picks the online or offline coach mark text from the moderator-connected flag.
     */
    private fun getModerationShieldDescription(isOnline: Boolean): String {
        val resId = if (isOnline) {
            R.string.moderation_shield_online_description
        } else {
            R.string.moderation_shield_offline_description
        }
        return resources.getString(resId)
    }

    /**
     * The tap event is chosen from the current state, so an enabled camera yields the CamOff name
     * and a disabled one yields CamOn.
     */
    private fun getCameraTapEvent(isEnabled: Boolean): String {
        return if (isEnabled) {
            "CylaRa_LiveRoomCamOff_tap"
        } else {
            "CylaRa_LiveRoomCamOn_tap"
        }
    }

    /**
     * Follows the same rule as the camera: an enabled mic yields the Mute tap name, and a disabled
     * one yields Unmute.
     */
    private fun getMuteTapEvent(isEnabled: Boolean): String {
        return if (isEnabled) {
            "CylaRa_LiveRoomMute_tap"
        } else {
            "CylaRa_LiveRoomUnmute_tap"
        }
    }

    /**
     * Click and display event names for the moderation shield both follow the online or offline
     * state.
     */
    private fun getModerationShieldClickEvent(isOnline: Boolean): String {
        return if (isOnline) {
            "CylaRa_LiveRoomModerationShieldOnline_Click"
        } else {
            "CylaRa_LiveRoomModerationShieldOffline_Click"
        }
    }

    private fun getModerationShieldDisplayEvent(isOnline: Boolean): String {
        return if (isOnline) {
            "CylaRa_LiveRoomModerationShieldOnline_Display"
        } else {
            "CylaRa_LiveRoomModerationShieldOffline_Display"
        }
    }
}
