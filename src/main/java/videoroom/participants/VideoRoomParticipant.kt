/*
 * One video room member as an immutable value, so updates go through copy(). Only the identifiers,
 * profile fields and isLocal have to be passed. Every other flag defaults to false, zero or null.
 * Equality compares every field, so changing any flag makes two snapshots unequal.
 */
package videoroom.participants

import gender.Gender
import member.model.VideoRoomInfo

data class VideoRoomParticipant(
    val sessionUserId: String,
    val aboId: String,
    val nickname: String?,
    val age: Int?,
    val cityName: String?,
    val picture: String?,
    val blurredPicture: String? = null,
    val gender: Gender?,
    val videoEnabled: Boolean = false,
    val audioEnabled: Boolean = false,
    val isMutedByMe: Boolean = false,
    val isBlockedByMe: Boolean = false,
    val isLocal: Boolean,
    val volumeAverage: Int = 0,
    val volumeScore: Float = 0f,
    val canReceiveInteractionsFromMe: Boolean = false,
    val isSelected: Boolean = false,
    val isLiked: Boolean = false,
    val isBelleVo: Boolean = false,
    val room: VideoRoomInfo? = null,
    val isDisconnected: Boolean = false,
)
