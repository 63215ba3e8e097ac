/*
 * Builds an AffinityAnswers for another member by making three blocking calls in a fixed order:
 * the current member's profile, the other member's profile and affinities, then the referential
 * question catalog. Each call goes through runXl, which turns transport errors into
 * AffinityAnswersException, and then through parseBody, which turns an unsuccessful response, a
 * null body or a throwing transform into one as well. The first failure stops the whole load. The
 * catalog is a map keyed by question field, and buildAffinities uses it to turn each criterion's
 * numeric answer ids into question and answer text.
 */
package app.affinity

import api.endpoints.RefListApi
import api.response.Response2
import app.affinity2.AffinityAnswer
import app.affinity2.AffinityAnswers
import app.affinity2.AffinityMeMember
import app.affinity2.AffinityOtherMember
import gender.GenderParser
import net.jalvivia.android.affinity.repo.AffinityAnswersException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.affinities.AffinityCriteria
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.services.MembersService
import util.ArrayJoiner

@Suppress("Detekt.TooManyFunctions")
class AffinityAnswersRepositoryImpl(
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val genderParser: GenderParser
) : AffinityAnswersRepository {

    companion object {
        /**
         * Field selection sent with getMember3, so that the response carries the profile, the
         * affinities and the pictures in the listed formats.
         */
        val requestPaths = listOf(
            "profile",
            "affinities",
            "pictures(%s)".format(
                ArrayJoiner.join(Picture.mediumXnFormats)
            )
        )
    }

    /**
     * Get affinities answers
     */
    @Suppress("Detekt.ThrowsCount")
    override fun get(aboId: String): AffinityAnswers {
        // Only the current member's main picture and gender are kept. An unparseable gender falls
        // back to the parser's unknown value and does not fail.
        val meMember = runXl { membersService.getMembers() }.parseBody { members ->
            AffinityMeMember(
                findMainPicture(members.members.pictures),
                genderParser.parseOrUnknown(members.members.gender)
            )
        }

        // A missing nickname makes requireNotNull throw inside the transform, which parseBody
        // reports as a "Parsing error".
        val resultMember = runXl { membersService.getMember3(aboId, requestPaths) }.parseBody { result ->
            AffinityOtherMember(nickname = requireNotNull(result.member.nickname) { "nickname is required" },
                gender = genderParser.parseOrUnknown(result.member.gender),
                pictureUrl = findMainPicture(result.member.pictures)
            ) to result.member.affinities
        }
        val (member, affinities) = resultMember

        val jsonProfileItemList = runXl { referentialListsService.getRefLists() }.parseBody {
            it.referentialLists.profile.profileQuestions
        }
        // A null affinities list gives an empty answer list, not an error.
        val answers = buildAffinities(affinities, jsonProfileItemList)
        return AffinityAnswers(meMember, member, answers)
    }

    private fun <T, R> Response2<T>.parseBody(
        transform: (v: T) -> R,
    ): R {
        if (!isSuccessful) throw AffinityAnswersException("Request not successful ($code)", cause)
        // The null-body exception is thrown inside the try, so the catch rewraps it as "Parsing
        // error" with the null-body exception as its cause.
        return try { transform(body ?: throw AffinityAnswersException("Body is null", cause)) }
        catch (e: Throwable) { throw AffinityAnswersException("Parsing error", e) }
    }

    private fun <T> runXl(block: () -> T): T {
        return try {
            block()
        } catch (e: XlException) {
            throw AffinityAnswersException("Network error", e)
        }
    }

    /**
     * Each criterion yields up to two entries in list order: one identical answer, then one
     * different answer when present.
     */
    private fun buildAffinities(affinities: List<AffinityCriteria>?, profile: Map<String, JsonProfileItem>): List<AffinityAnswer> {
        val answers = mutableListOf<AffinityAnswer>()
        affinities?.forEach { affinity ->
            // only the first identical answer is added
            for (it in affinity.identicalAnswers) {
                // MutableList.add always returns true here, so the loop stops after the first
                // identical answer. An empty identicalAnswers adds nothing.
                if (answers.add(
                        AffinityAnswer.AffinityAnswerIdentical(affinity.field, getDisplayText(profile[affinity.field]), findAnswerText(profile[affinity.field], it))
                    )
                ) {
                    break
                }
            }
            // Only the first id of me and other is used, so both must be non-empty.
            affinity.differentAnswers?.let {
                answers.add(
                    AffinityAnswer.AffinityAnswerDifferent(
                        affinity.field, getDisplayText(profile[affinity.field]),
                        findAnswerText(profile[affinity.field], it.me.first()),
                        findAnswerText(profile[affinity.field], it.other.first())
                    )
                )
            }
        }
        return answers
    }

    /**
     * Prefers the question, then the title. A field missing from the catalog gives an empty
     * string.
     */
    private fun getDisplayText(item: JsonProfileItem?): String = item?.question ?: item?.title.orEmpty()

    private fun findAnswerText(item: JsonProfileItem?, id: Int?): String {
        // A null id or an id absent from the item's values gives an empty string rather than
        // failing.
        return item?.values?.find { id != null && it.id == id }?.text.orEmpty()
    }

    /**
     * Null or empty pictures, or none flagged main, give null.
     */
    private fun findMainPicture(pictures: List<Picture>?): Picture? = (pictures ?: emptyList()).find(Picture::isMain)
}
