/*
 * Builds a SimpleMember from an API Member, its interactions and a last interaction date. parse
 * picks the main picture, converts the status, closure reason and gender codes into app enums, and
 * derives like, mutual-like and block flags. Each flag looks for one interaction whose type is in
 * a companion list and whose direction matches.
 */
package member.list.page

import app.thematic.ClosureReason
import app.thematic.ProfileStatus
import pictures.PictureHelper
import gender.Gender
import java.time.OffsetDateTime
import member.model.DeactivationReason
import member.model.MemberStatus
import member.model.SimpleMember
import member.model.VideoRoomInfo
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

/**
 * Convertit les objets de l'API [Member] en modèle d'application [SimpleMember].
 */
class MemberParserImpl : MemberParser {

    override fun parse(
        member: Member,
        interactions: List<Interaction>,
        lastInteractionDate: OffsetDateTime?
    ): SimpleMember {
        // A null picture list counts as empty. The first picture flagged isMain wins; if none is
        // flagged, picture stays null and both picture URL fields become null.
        val pictures = member.pictures ?: listOf<Picture>()
        var picture: Picture? = null
        for (item in pictures) {
            if (item.isMain) {
                picture = item
                break
            }
        }
        // Throws IllegalArgumentException when nickname or cityName is null. The mutual-like flag
        // is true only when the interactions hold both a sent and a received like, for example a
        // sent favorite plus a received rating.
        return SimpleMember(
            member.aboId,
            mapAccountStatus(member.memberStatus),
            mapClosureReason(member.deactivationReason),
            requireNotNull(member.nickname),
            picture?.let { PictureHelper.getPictureUrl(it) },
            picture?.getSquareFpMediumBlurredLink()?.href,
            member.isOnline,
            member.age,
            parseGender(member),
            requireNotNull(member.cityName),
            hasSentLike(interactions),
            hasSentLike(interactions) && hasReceivedLike(interactions),
            hasSentBlock(interactions),
            hasReceivedBlock(interactions),
            lastInteractionDate,
            member.match_compatibility,
            member.room?.let { VideoRoomInfo(it.pseudo) },
            member.is_verified_profile,
            member.isVisible
        )
    }

    fun hasSentBlock(list: List<Interaction>): Boolean = list.any {
        blockTypes.contains(it.type) && it.direction == "sent"
    }

    fun hasReceivedBlock(list: List<Interaction>): Boolean = list.any {
        blockTypes.contains(it.type) && it.direction == "received"
    }

    /**
     * Any of favorite, favorites or rating counts as a like, and the direction must equal sent
     * exactly.
     */
    fun hasSentLike(list: List<Interaction>): Boolean = list.any {
        likeTypes.contains(it.type) && it.direction == "sent"
    }

    fun hasReceivedLike(list: List<Interaction>): Boolean = list.any {
        likeTypes.contains(it.type) && it.direction == "received"
    }

    /**
     * Only exact uppercase F or M map to a gender; any other code gives null.
     */
    fun parseGender(member: Member): Gender? = when (member.gender) {
        "F" -> Gender.FEMALE
        "M" -> Gender.MALE
        else -> null
    }

    /**
     * A missing reason maps to DeactivationReason.NULL instead of staying null.
     */
    fun mapClosureReason(reason: ClosureReason?): DeactivationReason = when (reason) {
        ClosureReason.FRAUD_USER -> DeactivationReason.FRAUD_USER
        ClosureReason.CLOSED_BY_USER -> DeactivationReason.CLOSED_BY_USER
        null -> DeactivationReason.NULL
    }

    fun mapAccountStatus(status: ProfileStatus?): MemberStatus = when (status) {
        ProfileStatus.ACTIVE -> MemberStatus.ACTIVE
        ProfileStatus.DISABLED -> MemberStatus.DISABLED
        ProfileStatus.SUSPENDED -> MemberStatus.SUSPENDED
        // INVALID_STATUS and a null status both end up as MemberStatus.NULL.
        ProfileStatus.INVALID_STATUS -> MemberStatus.NULL
        null -> MemberStatus.NULL
    }

    companion object {
        val likeTypes: List<String> = listOf("favorite", "favorites", "rating")
        val blockTypes: List<String> = listOf("blacklist")
    }

}
