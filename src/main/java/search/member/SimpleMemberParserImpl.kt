/*
 * Builds a SimpleMember from the member's saved "age" search range, narrowed to the brand's
 * minimum and maximum ages.
 */
package search.member

import brand.BrandResources
import net.jalvivia.android.api.xl.models.apixl.members.Member

class SimpleMemberParserImpl(
        private val brandResources: BrandResources
) : SimpleMemberParser {

    override fun parse(member: Member): SimpleMember {
        val ageRange = member.search?.getRangeByKey("age")?.values?.firstOrNull()
        val minAge = brandResources.minAge()
        val maxAge = brandResources.maxAge()
        // The member's age range is kept within the brand's age bounds
        val seekMinAge = ageRange?.let { maxOf(minAge, it.min) } ?: minAge
        val seekMaxAge =  ageRange?.let { minOf(maxAge, it.max) } ?: maxAge
        return SimpleMember(seekMinAge, seekMaxAge)
    }

}
