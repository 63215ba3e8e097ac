package matching

import gartevex.entity.CompatibilityEntity
import net.jalvivia.android.api.xl.models.apixl.members.Member

/**
 * Reads the answers a member shares with the viewer from the member's compatibility section.
 */
interface CompatibilityParser {
    fun parse(member: Member, memberMe: Member): CompatibilityEntity
}
