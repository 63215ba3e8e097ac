/*
 * Builds a full user profile by calling three endpoints one after another: call interests,
 * referential lists, then members. Each call goes through the same three checks (network
 * exception, unsuccessful response, missing or unreadable body), and each failure is rethrown as
 * ProfileFullUserException, so the first failure stops the later requests. mapMembers then passes
 * the member record, with the referential lists and call interests, to the injected parsers. It
 * combines their results into one ProfileFullUser.
 */
package profile.repository

import app.member.deactivation.Song
import app.profile.full.ProfileFullRepository
import app.profile.full.ProfileFullUser
import app.thematic2.PriraVanParser
import api.endpoints.CallInterestsApi
import api.endpoints.RefListApi
import audio.prompt.ElneTorParser
import belderex.ProfileBeldeRexParser
import gartevex.GarteVexParser
import gender.Gender
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.members.Songs
import net.jalvivia.android.api.xl.models.callinterests.CallInterest
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.user.profile.core.ProfileFullUserException
import profiledescription.ProfileDescriptionMapper
import profile.pictures.ProfilePicturesMapper
import profile.reflist.ProfileRefListParser
import profileheader.ProfileHeaderParser
import validation.notBlank
import validation.notNull
import validation.validate

class ProfileFullUserRepositoryImpl(
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val callInterestsService: CallInterestsApi,
    private val profileHeaderParser: ProfileHeaderParser,
    private val garteVexParser: GarteVexParser,
    private val descriptionParser: ProfileDescriptionMapper,
    private val picturesParser: ProfilePicturesMapper,
    private val priraVanParser: PriraVanParser,
    private val profileRefListParser: ProfileRefListParser,
    private val beldeRexParser: ProfileBeldeRexParser,
    private val elneTorParser: ElneTorParser
) : ProfileFullRepository {

    /**
     * The requests are made in sequence, not in parallel, so a failed call interests request means
     * no referential lists or members request is made at all.
     */
    override fun fetch(): ProfileFullUser {
        val callInterestsResponse = try {
            callInterestsService.getCallInterests()
        } catch (exception: XlException) {
            throw ProfileFullUserException("Network error", exception)
        }
        // A response that arrives but is not successful becomes an error whose message includes
        // the response code, with the response's cause attached.
        if (!callInterestsResponse.isSuccessful) {
            throw ProfileFullUserException(
                "Request not successful (${callInterestsResponse.code})",
                callInterestsResponse.cause
            )
        }
        // The "Body is null" exception is thrown inside this try, so the catch below wraps it
        // again; callers see "Parsing error" with the null body exception as its cause.
        val callInterests = try {
            val body = callInterestsResponse.body
                ?: throw ProfileFullUserException("Body is null", callInterestsResponse.cause)
            // The list may be null; mapMembers accepts a nullable list and passes it to the parser
            // unchanged.
            body.callInterests
        } catch (exception: Throwable) {
            throw ProfileFullUserException("Parsing error", exception)
        }

        val refListsResponse = try {
            referentialListsService.getRefLists()
        } catch (exception: XlException) {
            throw ProfileFullUserException("Network error", exception)
        }
        if (!refListsResponse.isSuccessful) {
            throw ProfileFullUserException(
                "Request not successful (${refListsResponse.code})",
                refListsResponse.cause
            )
        }
        val referentialLists = try {
            val body = refListsResponse.body
                ?: throw ProfileFullUserException("Body is null", refListsResponse.cause)
            body.referential_lists
        } catch (exception: Throwable) {
            throw ProfileFullUserException("Parsing error", exception)
        }

        val membersResponse = try {
            membersService.getMembers()
        } catch (exception: XlException) {
            throw ProfileFullUserException("Network error", exception)
        }
        if (!membersResponse.isSuccessful) {
            throw ProfileFullUserException(
                "Request not successful (${membersResponse.code})",
                membersResponse.cause
            )
        }
        // mapMembers runs inside this try, so any failure from the parsers or the nickname
        // validation also reaches the caller as a "Parsing error".
        return try {
            val members = membersResponse.body
                ?: throw ProfileFullUserException("Body is null", membersResponse.cause)
            mapMembers(members, referentialLists, callInterests)
        } catch (exception: Throwable) {
            throw ProfileFullUserException("Parsing error", exception)
        }
    }

    /**
     * roomMember holds the referential lists: its me field goes to the ref list parser, while the
     * whole object goes to the garteVex parser.
     */
    private fun mapMembers(
        members: Members,
        roomMember: JsonReferentialLists,
        callInterests: List<CallInterest>?
    ): ProfileFullUser {
        val member = members.members
        // Any gender other than MALE, including one that cannot be read, gives false here.
        val isMale = (member.getGenderEnum() == Gender.MALE)
        val userProfileRefList = profileRefListParser.parse(member, roomMember.me)
        return ProfileFullUser(
            id = member.aboId,
            nickname = validate("nickname", member.nickname).notNull().notBlank().value,
            isMale = validate("is male", isMale).value,
            profileRefList = userProfileRefList,
            thematicAnnouncesEntity = priraVanParser.parse(member),
            song = member.songs?.parseSong(),
            profileFullHeaderViewEntity = profileHeaderParser.parse(member),
            garteVexEntity = garteVexParser.parse(
                member,
                roomMember,
                showEmptyTitle = true
            ),
            descriptionEntity = descriptionParser.toProfileFullDescription(member),
            picturesEntity = picturesParser.map(member),
            beldeRexEntity = beldeRexParser.parseWithInterests(member, callInterests),
            elneTor = elneTorParser.parse(member)
        )
    }

    /**
     * Keeps only the favorite song's id and type and returns null when there is no favorite.
     */
    fun Songs.parseSong(): Song? {
        return favorite?.let {
            Song(
                id = it.id,
                type = it.type
            )
        }
    }
}
