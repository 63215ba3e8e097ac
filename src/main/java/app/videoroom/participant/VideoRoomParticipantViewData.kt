/*
 * Holds one video room participant's display and interaction state in a single record: identity,
 * pictures and accessibility texts are fixed, while flags such as speaking, raised hand, media
 * enabled, selection, likes and disconnection are vars that can be changed in place.
 */
package app.videoroom.participant

import flow.care.SolraNexViewData
import gender.Gender

/**
 * Unless given, a new participant starts at POOR quality, not speaking, with video and audio off,
 * not local, and gender UNKNOWN.
 */
data class VideoRoomParticipantViewData(

    // Id of the user in this session
    var sessionUserId: String,
    // Id of the user account
    val userId: String,
    val username: String,
    val info: String,
    val picture: String?,
    val blurredPicture: String?,
    val placeholder: Int,

    var quality: ConnectionQuality = ConnectionQuality.POOR,
    var speaking: Boolean = false,
    var handsUp: Boolean = false,
    var focused: Boolean = false,
    var videoEnabled: Boolean = false,
    var audioEnabled: Boolean = false,
    var isMutedByMe: Boolean = false,
    val isLocal: Boolean = false,

    // Mic/camera accessibility
    val cameraContentDescription: String,
    val cameraClickTrackingAction: String,
    val micContentDescription: String,
    val micClickTrackingAction: String,

    val solraNexViewData: SolraNexViewData,

    val canReceiveInteractionsFromMe: Boolean,

    var isSelected: Boolean = false,
    var canLike: Boolean = false,
    var isLiked: Boolean = false,

    var isBelleVo: Boolean = false,
    var pseudo: String? = null,
    var isDisconnected: Boolean = false,
    var isBlocked: Boolean = false,
    val gender: Gender = Gender.UNKNOWN
)
