/*
 * Builds a SimilaritiesEntity from two members. For each member it finds the picture flagged as
 * main, turns it into a URL with PictureHelper, and reduces the gender to a male flag. The
 * candidate's similarity data is matched against the profile referential list by
 * ReferentialItemBuilder to produce the displayed items.
 */
package similarities

import app.reflist.ReferentialItemBuilder
import pictures.PictureHelper
import gender.Gender
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialListsSection
import remoteconfig.RemoteConfigProvider
import json.JsonField
import json.JsonWrappers

class SimilaritiesParserImpl(
    private val referentialListHelper: ReferentialItemBuilder,
    private val remoteConfig: RemoteConfigProvider
) : SimilaritiesParser {

    override fun parse(
        member: Member,
        memberMe: Member,
        referentialLists: JsonReferentialListsSection
    ): SimilaritiesEntity {

        // member is the candidate and memberMe is the current user; both are read the same way so
        // the two results line up in the entity.
        val candidatePictures = JsonField.of("pictures", member.pictures).value
        val memberPictures = JsonField.of("pictures", memberMe.pictures).value
        val similarities = JsonField.of("profile", member.similarities).value

        // If the list is null or no picture has isMain set, the URL stays null; if several
        // pictures are main, find keeps the first.
        val memberMeMainPicture: String? = memberPictures?.find { it.isMain }?.let {
            PictureHelper.pictureUrl(
                it
            )
        }
        val memberMeGender = JsonWrappers.unwrap(JsonField.of("gender", memberMe.getGenderEnum())).value
        // Any value other than Gender.MALE, including null, gives false.
        val memberMeIsMale = memberMeGender == Gender.MALE

        val candidateMainPicture: String? = candidatePictures?.find { it.isMain }?.let {
            PictureHelper.pictureUrl(
                it
            )
        }
        val candidateGender = JsonWrappers.unwrap(JsonField.of("gender", member.getGenderEnum())).value
        val candidateIsMale = candidateGender == Gender.MALE

        // Only the candidate's similarities are used, matched against the profile section of the
        // referential lists.
        val parsedSimilarities = referentialListHelper.buildItemsForSimilarities(
            similarities = similarities,
            items = referentialLists.profile
        )

        // The candidate's values go into the fields named memberIsMale and memberMainPicture, and
        // the current user's go into the memberMe fields.
        return SimilaritiesEntity(
            memberMeIsMale = memberMeIsMale,
            memberMeMainPicture = memberMeMainPicture,
            memberIsMale = candidateIsMale,
            memberMainPicture = candidateMainPicture,
            similarities = parsedSimilarities
        )

    }

}
