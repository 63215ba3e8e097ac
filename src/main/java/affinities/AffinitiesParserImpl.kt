/*
 * Builds an AffinitiesEntity from two API members. It takes each member's main picture and gender,
 * and maps the other member's affinity criteria field by field. Both genders go through the
 * injected GenderParser.
 */
package affinities

import gender.GenderParser
import net.jalvivia.android.api.xl.models.affinities.DifferentAnswers
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

class AffinitiesParserImpl(
        private val genderParser: GenderParser
) : AffinitiesParser {

    override fun parse(member: Member, memberMe: Member): AffinitiesEntity {
        val memberMePicture = memberMe.pictures.findMainPicture()
        val memberMeGender = genderParser.parseOrUnknown(memberMe.gender)

        val memberOtherPicture = member.pictures.findMainPicture()
        val memberOtherGender = genderParser.parseOrUnknown(member.gender)

        val criteriaList: MutableList<AffinityCriteriaEntity> = mutableListOf()
        // Criteria come only from the other member. A null affinities list gives an empty criteria
        // list, and a null differentAnswers stays null.
        member.affinities?.forEach { criteria ->
            criteriaList += AffinityCriteriaEntity(
                    field = criteria.field,
                    identicalAnswers = criteria.identicalAnswers,
                    differentAnswers = criteria.differentAnswers?.mapDifferentAnswers()
            )
        }

        return AffinitiesEntity(
                memberMePicture = memberMePicture,
                memberMeGender = memberMeGender,
                memberOtherPicture = memberOtherPicture,
                memberOtherGender = memberOtherGender,
                criteria = criteriaList
        )
    }

    /**
     * A null or empty list, or one with no picture flagged main, gives null; if several are
     * flagged main, the first one wins.
     */
    private fun List<Picture>?.findMainPicture(): Picture? {
        val pictures = this ?: listOf()
        return pictures.firstOrNull { it.isMain }
    }

    private fun DifferentAnswers.mapDifferentAnswers(): AffinityDifferentAnswers =
            AffinityDifferentAnswers(me = me, other = other)
}
