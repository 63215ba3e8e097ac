package profile.reflist

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialListsSection

typealias ProfileRefListEntity = profile.reflist.entity.ProfileRefListEntity

/**
 * Labels a member's profile and search answers with the referential lists of the given section.
 */
interface ProfileRefListParser {
    fun parse(member: Member, section: JsonReferentialListsSection): ProfileRefListEntity
}
