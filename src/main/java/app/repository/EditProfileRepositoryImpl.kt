/*
 * Builds the editable profile from two sequential requests: first the members endpoint, then the
 * referential lists endpoint. The lists are requested only after the members call has succeeded,
 * so a members failure means the lists are never fetched. The members data feeds the nickname,
 * essay, favourite song and the several parsers that take the members object. The lists response
 * supplies profile and search referential maps in response key order, with a dedicated parser for
 * the age entry. Every failure reaches the caller as EditProfileException.
 */
package app.repository

import api.endpoints.RefListApi
import app.parse.profileref.EditProfileRefListParser
import app.parse.profileref.EditProfileRefListProvider
import app.parse.profileref.ThematicAnnouncesParser
import app.parse.profileref.BrameDorParser
import app.profile.edit.EditProfile
import app.profile.edit.ReferentialItem
import audio.prompt.ElneTorParser
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.core.EditProfileException
import profile.edit.EditProfileRepository2
import referential.parse.ReferentialItemParser

/**
 * ageParser and referentialItemParser have the same type, so the wiring must pass them in this
 * order; only the key "age" selects ageParser.
 */
class EditProfileRepositoryImpl(
    private val membersService: MembersService,
    private val profilePicturesParser: EditProfileRefListProvider,
    private val thematicAnnouncesParser: ThematicAnnouncesParser,
    private val referentialListsService: RefListApi,
    private val referentialItemParser: ReferentialItemParser,
    private val ageParser: ReferentialItemParser,
    private val editEditProfileRefListParser: EditProfileRefListParser,
    private val elneTorParser: ElneTorParser,
    private val brameDorParser: BrameDorParser
) : EditProfileRepository2 {

    /**
     * An XlException from getMembers becomes "Network error". A non-successful result puts its
     * code in the message, such as "Request not successful (500)", and keeps the result's cause.
     */
    override fun load(): EditProfile {
        val membersResult = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw EditProfileException("Network error", e)
        }
        if (!membersResult.isSuccessful()) {
            throw EditProfileException("Request not successful (${membersResult.code})", membersResult.cause)
        }
        // Anything failing after the members body is read, including the referential lists request, ends up as a parsing error
        return try {
            // A null body throws here, but the enclosing catch rewraps it. The caller therefore
            // sees "Parsing error" with the "Body is null" exception as its cause.
            val members: Members = membersResult.body
                ?: throw EditProfileException("Body is null", membersResult.cause)

            // The lists request sits inside the outer try. Its "Network error" and "Request not
            // successful" exceptions therefore also arrive wrapped in an outer "Parsing error".
            val refListsResult = try {
                referentialListsService.getRefLists()
            } catch (e: XlException) {
                throw EditProfileException("Network error", e)
            }
            if (!refListsResult.isSuccessful()) {
                throw EditProfileException("Request not successful (${refListsResult.code})", refListsResult.cause)
            }
            // Failures in this block are wrapped twice: the inner catch makes a "Parsing error",
            // which the outer catch wraps in another "Parsing error".
            try {
                val response: JsonReflistsResponse = refListsResult.body
                    ?: throw EditProfileException("Body is null", refListsResult.cause)

                // These are the key orders of the profile and search sections, as their maps
                // iterate them. associateWith builds a LinkedHashMap, so the resulting referential
                // maps keep this order.
                val orderPageA = response.referential_lists.me.profile.keys.toList()
                val orderPageB = response.referential_lists.me.search.keys.toList()

                EditProfile(
                    nickname = members.members.nickname,
                    profilePhotosEntity = profilePicturesParser.load(members.members),
                    essay = members.members.announce?.value,
                    thematicAnnounces = thematicAnnouncesParser.parse(members.members),
                    profileFavoriteSongId = members.members.songs?.favorite?.id,
                    profileReferentialList = orderPageA.associateWith {
                        // The key comes from the same map, but Map.get is typed nullable;
                        // toReferentialItem accepts a null item and gives it an empty title.
                        val item = response.referential_lists.me.profile[it]
                        when {
                            // Only the exact key "age" uses ageParser. With keys ["age", "city"],
                            // the first entry goes through ageParser and the second through
                            // referentialItemParser.
                            it == "age" -> toReferentialItem(item, ageParser)
                            else -> toReferentialItem(item, referentialItemParser)
                        }
                    },
                    searchReferentialList = orderPageB.associateWith {
                        // The search section uses the same per-key rule, so an "age" entry here
                        // also goes through ageParser.
                        val item = response.referential_lists.me.search[it]
                        when {
                            it == "age" -> toReferentialItem(item, ageParser)
                            else -> toReferentialItem(item, referentialItemParser)
                        }
                    },
                    editProfileRefList = editEditProfileRefListParser.parse(
                        members.members,
                        response.referential_lists.me.profile,
                        response.referential_lists.me.search
                    ),
                    elneTor = elneTorParser.parse(members.members),
                    verifiedStatus = brameDorParser.parse(members.members)
                )
            } catch (e: Throwable) {
                throw EditProfileException("Parsing error", e)
            }
        } catch (e: Throwable) {
            throw EditProfileException("Parsing error", e)
        }
    }

    // A missing item gets an empty title
    fun toReferentialItem(item: JsonProfileItem?, parser: ReferentialItemParser): ReferentialItem =
        ReferentialItem(item?.title.orEmpty(), parser.parse(item))
}
