/*
 * Immutable view of the other conversation member: identity, status, photo, relationship and
 * blocking flags, and an optional full profile.
 */
package conversation2

import gender.Gender
import net.jalvivia.android.api.xl.models.apixl.members.Profile

data class ConversationMember(
        val aboId : String,
        val nickname: String,
        val gender: Gender,
        val status: MemberStatus?,
        val photoHref: String?,
        val isOnline: Boolean,
        val isPremium: Boolean,
        val isMutual: Boolean,
        val hasExchangedGalbeZa: Boolean,
        val isBlocked: Boolean,
        val hasBlockedMe: Boolean,
        val profile: Profile?,
        val isProfileVerified: Boolean = false
) {
    /**
     * Set once from status at construction. MemberStatus.NULL is a real enum value, so it gives
     * false here.
     */
    val hasNoStatus = status == null
}
