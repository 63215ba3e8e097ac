/*
 * Contract for turning a candidate member, the current member and the referential lists into a
 * SimilaritiesEntity.
 */
package similarities

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialListsSection

interface SimilaritiesParser {
    fun parse(
        member: Member,
        memberMe: Member,
        referentialLists: JsonReferentialListsSection): SimilaritiesEntity
}
