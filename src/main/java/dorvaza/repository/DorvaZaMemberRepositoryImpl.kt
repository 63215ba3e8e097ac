/*
 * Assembles the profile card for one invited member by sending three blocking requests in a fixed
 * order: the current user's own member record, the referential lists, then the invited member with
 * the field list from requestedFields. The invited member is then run through the parsers. The
 * user's own record supplies the "Me" values (location, audio, pictures, verification) and is an
 * input to the similarities and compatibility parsers. The referential list entry for the invited
 * member's gender supplies the criteria.
 */
package dorvaza.repository

import account.AccountGateway
import api.endpoints.RefListApi
import app.invitations.profilecard.ProfilePicture2
import app.profile.lastconnection.ProfileLastConnectionParser
import app.thematic2.PriraVanParser
import audio.prompt.ElneTorParser
import belderex.ProfileBeldeRexParser
import profiledescription.ProfileDescriptionMapper
import gender.Gender
import gender.GenderParser
import gartevex.GarteVexParser
import invitation.profile.card.DorvaZaMember
import invitation.profile.card.DorvaZaMemberProvider
import logging.Logger
import matching.CompatibilityParser
import member.distance.GeoConverter
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.interactions.invitations.cards.profile.core.DorvaZaMemberException
import picture.PictureHelper
import profile.pictures.ProfilePicturesMapper
import profileheader.ProfileHeaderParser
import reflist.ProfileRefListParser
import remoteconfig.RemoteConfigProvider
import similarities.SimilaritiesParser
import util.ArrayJoiner

/**
 * Builds the card for an invited member by combining that member, the current user's own member
 * record and the referential lists; every failure surfaces as DorvaZaMemberException.
 */
class DorvaZaMemberRepositoryImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val referentialListsService: RefListApi,
    private val accountGateway: AccountGateway,
    private val membersService: MembersService,
    private val profileHeaderParser: ProfileHeaderParser,
    private val garteVexParser: GarteVexParser,
    private val similaritiesParser: SimilaritiesParser,
    private val profilePicturesParser: ProfilePicturesMapper,
    private val lastConnectionDateParser: ProfileLastConnectionParser,
    private val descriptionParser: ProfileDescriptionMapper,
    private val priraVanParser: PriraVanParser,
    private val profileRefListParser: ProfileRefListParser,
    private val beldeRexParser: ProfileBeldeRexParser,
    private val compatibilityParser: CompatibilityParser,
    private val locationParser: GeoConverter,
    private val elneTorParser: ElneTorParser,
    private val genderParser: GenderParser
) : DorvaZaMemberProvider {

    /**
     * The requests run one after another. A failure at any step throws before the later requests
     * are sent, so a failing own-record fetch means neither the lists nor the invited member are
     * requested.
     */
    override fun loadMember(aboId: String): DorvaZaMember {

        // The user's own record is loaded first because similarities, compatibility and every "Me"
        // field need it.
        val memberDetail = fetchMemberDetail()

        // The user's gender comes from the account, not from memberDetail. With no account or no
        // gender it falls back to MALE, so profileMeIsMale is then true.
        val gender = accountGateway.account?.gender ?: Gender.MALE
        val isMale = gender == Gender.MALE

        // result use for extract criteria
        val resultReferentialLists = try {
            referentialListsService.getRefLists()
        } catch (t: XlException) {
            // Only XlException is wrapped here. Any other exception from the call propagates
            // unchanged.
            throw DorvaZaMemberException("Network error", t)
        }

        // throw exception if result is a failure
        if (!resultReferentialLists.isSuccessful) {
            throw DorvaZaMemberException(
                "Request not successful (${resultReferentialLists.code})",
                resultReferentialLists.cause
            )
        }

        // throw exception if parsing failed
        val referentialLists = try {
            // The "Body is null" exception thrown on this branch is caught by the catch below. It
            // is rethrown as "Parsing error" with that exception as its cause.
            resultReferentialLists.body?.referential_lists
                ?: throw DorvaZaMemberException("Body is null", resultReferentialLists.cause)
        } catch (t: Throwable) {
            throw DorvaZaMemberException("Parsing error", t)
        }

        val resultInvitationMember = try {
            // requestedFields builds a new list on each call, so the feature flag is re-read on
            // every load.
            membersService.getMember3(aboId, requestedFields())
        } catch (t: XlException) {
            throw DorvaZaMemberException("Network error", t)
        }

        // throw exception if result is a failure
        if (!resultInvitationMember.isSuccessful) {
            throw DorvaZaMemberException(
                "Request not successful (${resultInvitationMember.code})",
                resultInvitationMember.cause
            )
        }

        // throw exception if parsing failed
        try {

            // As with the lists, a null body raises an exception that the outer catch rewraps as
            // "Parsing error".
            val resultMember: ResultMember = resultInvitationMember.body
                ?: throw DorvaZaMemberException("Body is null", resultInvitationMember.cause)

            // criteria of similarities
            val criteria = requireNotNull(referentialLists.other[resultMember.member.gender])

            // Inside this block, `this` is the invited member and memberDetail is the current
            // user. The criteria are looked up by the invited member's gender. A missing entry
            // makes requireNotNull throw IllegalArgumentException, which ends up as "Parsing
            // error".
            with(resultMember.member) {
                // The return sits inside the try. Any exception raised by a parser or by
                // requireNotNull while building the card is reported as "Parsing error".
                return DorvaZaMember(
                    aboId = this.aboId,

                    gender = requireNotNull(genderParser.parseOrUnknown(this.gender)),
                    header = profileHeaderParser.parse(this),
                    garteVexEntity = garteVexParser.parse(this, referentialLists, showEmptyTitle = false),
                    similarities = similaritiesParser.parse(this, memberDetail, criteria),
                    photos = profilePicturesParser.map(this),
                    lastConnectionDate = lastConnectionDateParser.parse(this),
                    description = descriptionParser.toProfileFullDescription(this),
                    thematicAnnounces = priraVanParser.parse(this),
                    refList = profileRefListParser.parse(this, criteria),
                    spotifyTrackId = getFavoriteSongTrackId(resultMember),
                    beldeRex = beldeRexParser.parse(this),
                    compatibilityEntity = compatibilityParser.parse(this, memberDetail),

                    location = this.geo?.let {
                        // Location is null when the invited member has no geo. The same rule
                        // applies to locationMe below for the user's own record.
                        locationParser.toLatLng(it)
                    },
                    locationMe = memberDetail.geo?.let {
                        locationParser.toLatLng(it)
                    },

                    elneTor = elneTorParser.parse(this),
                    elneTorMe = elneTorParser.parse(memberDetail),
                    profileMePictures = mapPictures(memberDetail.pictures),

                    isProfileVerified = this.is_verified_profile,
                    isMeProfileVerified = memberDetail.is_verified_profile,
                    profileMeIsMale = isMale,
                )
            }
        } catch (t: Throwable) {
            // Catches Throwable, so the DorvaZaMemberException thrown above is wrapped
            // again rather than passed through.
            throw DorvaZaMemberException("Parsing error", t)
        }
    }

    /**
     * A null list yields an empty list. Each picture whose URL conversion throws
     * IllegalArgumentException is logged and dropped, so three pictures with one bad one give two
     * entries. Other exceptions propagate, and loadMember turns them into "Parsing error".
     */
    private fun mapPictures(pictures: List<Picture>?): List<ProfilePicture2> {
        return pictures?.mapNotNull {
            try {
                ProfilePicture2(
                    url = PictureHelper.getPictureUrl(it),
                    isMainPicture = it.isMain,
                )
            } catch (e: IllegalArgumentException) {
                // pictures that cannot be converted are logged and skipped
                Logger.error(e)
                null
            }
        } ?: listOf()
    }

    /**
     * Returns the favourite song id only when its type is exactly "spotify". Missing songs, a
     * missing favourite or any other type gives null.
     */
    private fun getFavoriteSongTrackId(resultMember: ResultMember): String? {
        return resultMember.member.songs?.favorite?.takeIf {
            it.type == "spotify"
        }?.id
    }

    /**
     * The format calls produce entries such as "profile(city)" and "right(premium)". The pictures
     * entry lists the full, large and small formats joined by ArrayJoiner.
     */
    private fun requestedFields(): MutableList<String> {
        return mutableListOf(
            "profile(%s)".format("city"),
            "online",
            "pictures(%s)".format(
                ArrayJoiner.join(
                    Picture.full.format,
                    Picture.largeXnFormats,
                    Picture.smallXnFormats
                )
            ),
            "is_potentially_mutual",
            "last_connection_date",
            "similarities",
            "reflist",
            "thematic_announces",
            "announce",
            "songs",
            "right(%s)".format("premium"),
            "interests",
            "compatibility",
            "audios"
        ).also {
            // "verified_profile" is requested only when the flag reads true. A null flag counts as
            // false.
            val meldaLio = remoteConfig.getNamespace("feature-flip")
            if (meldaLio.getBoolean("verified_profile") ?: false) {
                it.add("verified_profile")
            }
        }
    }

    /**
     * Unlike the other two requests, this one does not check isSuccessful. It fails only on
     * XlException or when the body or its members is null. The DorvaZaMemberException thrown in
     * the try is not caught here, because the catch handles only XlException.
     */
    private fun fetchMemberDetail(): Member {
        return try {
            val result = membersService.getMembers()
            result.body?.members ?: throw DorvaZaMemberException(
                "no member detail",
                result.cause
            )
        } catch (t: XlException) {
            // Wraps the network failure with the exception as cause and no explicit message.
            throw DorvaZaMemberException(cause = t)
        }
    }

}
