/*
 * Receives participant results from the video-room callback and pushes a ParticipantsState to the
 * view function. On success, each participant becomes view data with localized camera, mic and
 * age-city strings, tap-tracking tags, a gender placeholder and a like flag. The moderator's
 * connection status becomes its own view data. On error, the exception is logged and Loading is
 * shown.
 */
package telrinex.participants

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

class TelriNexParticipantsPresenter(
    private val view: (ParticipantsState) -> Unit,
    private val resources: Resources,
    private val placeHolderFormatter: GenderResIdProvider
) : VideoRoomParticipantsCallback {

    /**
     * The top scorer is found first so that each mapped row can compare against it. Participants
     * are then mapped in list order into a single Success state.
     */
    override fun onSuccess(videoRoomParticipantInfo: VideoRoomParticipantInfo) {
        // On an empty list, maxByOrNull gives null, so no row can be liked; on a tie, the first
        // loudest entry wins. For example, volumes 85 and 60 pick the first participant, while 80
        // and 70 pick nobody.
        with(videoRoomParticipantInfo.participants) {
            // The loudest participant only counts when their volume is above 80
            val topScorer =
                maxByOrNull { it.volumeAverage }
                    .takeIf { toMax ->
                        toMax != null && toMax.volumeAverage > 80
                    }
            // The moderator's connection flag drives both isConnected and the coach-mark message,
            // and run(view) delivers the finished state.
            ParticipantsState.Success(
                this.map {
                    val isCamChecked = it.videoEnabled
                    val isMicChecked = it.audioEnabled
                    // canLike matches on aboId, so every row sharing the top scorer's aboId is
                    // likable. username falls back to an empty string while pseudo keeps the
                    // nullable nickname. placeholder receives the raw gender, but the gender field
                    // gets UNKNOWN when it is null.
                    VideoRoomParticipantViewData(
                        sessionUserId = it.sessionUserId,
                        userId = it.aboId,
                        username = it.nickname ?: "",
                        info = formatAgeCity(it),
                        picture = it.picture,
                        blurredPicture = it.blurredPicture,
                        placeholder = placeHolderFormatter.getTitleResId(it.gender),
                        canLike = it.aboId == topScorer?.aboId,
                        videoEnabled = isCamChecked,
                        audioEnabled = isMicChecked,
                        isMutedByMe = it.isMutedByMe,
                        isLocal = it.isLocal,
                        cameraContentDescription = cameraLabel(isCamChecked),
                        cameraClickTrackingAction = camToggleTag(isCamChecked),
                        micContentDescription = micLabel(isMicChecked),
                        micClickTrackingAction = muteToggleTag(isMicChecked),
                        solraNexViewData = it.toCardData(),
                        canReceiveInteractionsFromMe = it.canReceiveInteractionsFromMe,
                        isSelected = it.isSelected,
                        isBlocked = it.isBlockedByMe,
                        isLiked = it.isLiked,
                        isBelleVo = it.isBelleVo,
                        pseudo = it.nickname,
                        isDisconnected = it.isDisconnected,
                        gender = it.gender ?: Gender.UNKNOWN
                    )
                },
                VideoRoomModeratorViewData(
                    isConnected = videoRoomParticipantInfo.isModeratorConnected,
                    coachMarkMessage = stageLabel(videoRoomParticipantInfo.isModeratorConnected),
                )
            )
                .run(view)
        }
    }

    /**
     * No error state is emitted here, so after logging, the view is sent Loading.
     */
    override fun onError(e: VideoRoomParticipantsException) {
        Logger.error(e)
        view(ParticipantsState.Loading)
    }

    /**
     * Formats the string only when both age and city are present; if either is null, the result is
     * an empty string.
     */
    private fun formatAgeCity(participant: VideoRoomParticipant): String =
        if (participant.age != null && participant.cityName != null)
            resources.getString(R.string.memberCard_AgeCity)
                .format(participant.age, participant.cityName)
        else ""

    private fun cameraLabel(checked: Boolean) =
        resources.getString(if (checked) R.string.cam_checked_description else R.string.cam_unchecked_description)

    private fun micLabel(checked: Boolean) =
        resources.getString(if (checked) R.string.mic_checked_description else R.string.mic_unchecked_description)

    private fun stageLabel(visible: Boolean) =
        resources.getString(if (visible) R.string.stage_visible_label else R.string.stage_hidden_label)

    /**
     * The tag names the action a tap would trigger: an enabled camera gives the CamOff tag and a
     * disabled one gives CamOn.
     */
    private fun camToggleTag(checked: Boolean) =
        if (checked) "CylaRa_LiveRoomCamOff_tap"
        else "CylaRa_LiveRoomCamOn_tap"

    /**
     * The same inversion applies to the mic: audio on maps to Mute and audio off to Unmute.
     */
    private fun muteToggleTag(checked: Boolean) =
        if (checked) "CylaRa_LiveRoomMute_tap"
        else "CylaRa_LiveRoomUnmute_tap"

    /**
     * The nickname comes from the room's pseudo rather than the participant's nickname, falling
     * back to an empty string. A null gender counts as not male.
     */
    private fun VideoRoomParticipant.toCardData(): SolraNexViewData =
         SolraNexViewData(
            aboId = aboId,
            nickname = this.room?.pseudo?: "",
            isMemberMale = this.gender ==  Gender.MALE,
            isMemberAlreadyBlocked = isBlockedByMe
         )
}
