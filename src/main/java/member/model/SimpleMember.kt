/*
 * Immutable data class holding one member's profile, presence and interaction flags; being a data
 * class, it gets value equality, copy and component functions from every constructor property.
 */
package member.model

import gender.Gender
import java.time.OffsetDateTime

/**
 * Status and deactivationReason cannot be null, so their absence uses the NULL constants; the last
 * four properties have defaults.
 */
data class SimpleMember (
    val aboId: String,
    val status: MemberStatus,
    val deactivationReason: DeactivationReason,
    val nickname: String,
    val image: String?,
    val blurredImage: String?,
    val online: Boolean,
    val age: Int,
    val gender: Gender?,
    val cityName: String,
    val isLiked: Boolean,
    val isBelleVo: Boolean,
    val isBlockedByMe: Boolean,
    val isBlockedByOther: Boolean,
    val interactionDate: OffsetDateTime?,
    val matchCompatibility: Boolean,
    val roomInfo: VideoRoomInfo? = null,
    val isProfileVerified: Boolean = false,
    val isVisible: Boolean = true,
    val isNew: Boolean = false,
) {

}
