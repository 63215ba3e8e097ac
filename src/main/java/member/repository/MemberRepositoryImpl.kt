/*
 * Builds a MemberData for the profile with a given aboId by combining three remote calls: a member
 * record from getMembers, the referential lists, and the target member fetched with a computed
 * field list. fetch makes these calls in that order and turns network errors, unsuccessful
 * responses and null bodies into MemberException. It then passes the target record ("me"), the
 * getMembers record ("member") and the reference list for the target's gender to the injected
 * parsers. Private extension properties turn raw JSON fields into the repository's own enums and
 * data classes, and requestedFields adds the verified-profile field only when the remote flag is
 * on.
 */
package member.repository

import gartevex.GarteVexParser
import matching.CompatibilityParser
import profiledescription.ProfileDescriptionMapper
import remoteconfig.RemoteConfigProvider
import api.endpoints.RefListApi
import member.distance.GeoConverter
import profileheader.ProfileHeaderParser
import affinities.AffinitiesParser
import profile.pictures.ProfilePicturesMapper
import belderex.ProfileBeldeRexParser
import profile.reflist.ProfileRefListParser
import app.thematic2.PriraVanParser
import app.profile.lastconnection.ProfileLastConnectionParser
import audio.prompt.ElneTorParser
import similarities.SimilaritiesParser
import app.thematic.ClosureReason
import app.thematic.ProfileStatus
import gender.Gender
import timber.log.Timber
import util.ArrayJoiner
import c20.PictureHelper
import app.member.deactivation.DeactivationReason
import app.member.deactivation.MemberData
import app.member.deactivation.MemberRepository
import app.member.deactivation.ProfilePicture
import app.member.deactivation.ProfileStatus as MemberProfileStatus
import app.member.deactivation.SongData
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Songs
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.member.core.MemberException
import app.json.JsonField
import app.json.JsonWrapper
import app.json.JsonWrappers

/**
 * Holds no mutable state of its own; each fetch call repeats all remote requests.
 */
class MemberRepositoryImpl constructor(
    private val remoteConfig: RemoteConfigProvider,
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val profileHeaderParser: ProfileHeaderParser,
    private val descriptionParser: ProfileDescriptionMapper,
    private val garteVexParser: GarteVexParser,
    private val similaritiesParser: SimilaritiesParser,
    private val picturesParser: ProfilePicturesMapper,
    private val lastConnectionParser: ProfileLastConnectionParser,
    private val priraVanParser: PriraVanParser,
    private val profileRefListParser: ProfileRefListParser,
    private val beldeRexParser: ProfileBeldeRexParser,
    private val compatibilityParser: CompatibilityParser,
    private val locationParser: GeoConverter,
    private val elneTorParser: ElneTorParser,
    private val affinitiesParser: AffinitiesParser
) : MemberRepository {

    /**
     * Each step throws before any later request runs, so a failing getMember means the referential
     * lists are never requested.
     */
    override fun fetch(aboId: String): MemberData {
        val member = getMember()
        val refListsResponse = try {
            referentialListsService.getRefLists()
        } catch (e: XlException) {
            throw MemberException("Network error", e)
        }

        if (!refListsResponse.isSuccessful) {
            throw MemberException("Request not successful (" + refListsResponse.code + ")", refListsResponse.cause)
        }

        // The catch also wraps the "Body is null" MemberException thrown inside the try, so
        // callers see "Parsing error" with that exception as its cause.
        val refLists: JsonReferentialLists = try {
            (refListsResponse.body ?: throw MemberException("Body is null", refListsResponse.cause)).referential_lists
        } catch (e: Throwable) {
            throw MemberException("Parsing error", e)
        }

        val response = try {
            // requestedFields is a getter, so the field list and the remote flag are read again on
            // every fetch.
            membersService.getMember3(aboId, requestedFields)
        } catch (e: XlException) {
            throw MemberException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw MemberException("Request not successful (" + response.code + ")", response.cause)
        }

        // Any failure while reading the body, including missing required values, is reported as a parsing error
        return try {
            // As with the reference lists, a null body here ends up wrapped in the outer "Parsing
            // error".
            val responseBody = response.body ?: throw MemberException("Body is null", response.cause)
            val me = responseBody.member

            val isMale = JsonWrappers.wrap(JsonField.of("gender", me.getGenderEnum())).isMale

            // Throws IllegalArgumentException when the target has no gender or no reference list
            // exists for that gender; the outer catch reports it as a parsing error.
            val reflist = requireNotNull(refLists.other[requireNotNull(me.gender)])

            // Values read from member appear in pairs beside their me counterparts, for example
            // the two geo positions, the two audio parses and the two verified flags.
            MemberData(
                me.aboId,
                JsonWrappers.wrap(JsonField.of("nickname", me.nickname)).value,
                JsonWrappers.wrap(JsonField.of("is online", me.isOnline)).value,
                lastConnectionParser.parse(me),
                JsonWrappers.wrap(JsonField.of("is male", isMale)).value,
                me.isPotentiallyMutual,
                profileRefListParser.parse(me, reflist),
                priraVanParser.parse(me),
                JsonField.of("status", me.memberStatus).status,
                JsonField.of("deactivation_reason", me.deactivationReason).deactivationReason,
                JsonField.of("songs", me.songs).song,
                ArrayList(JsonField.of("pictures", member.pictures).pictures),
                JsonWrappers.wrap(JsonField.of("gender", member.getGenderEnum())).isMaleMember,
                similaritiesParser.parse(me, member, reflist),
                me.interactions.blacklist,
                profileHeaderParser.parse(me),
                garteVexParser.parse(me, refLists, false),
                descriptionParser.toProfileFullDescription(me),
                picturesParser.map(me),
                beldeRexParser.parse(me),
                compatibilityParser.parse(me, member),
                me.geo?.let(locationParser::toLatLng),
                member.geo?.let(locationParser::toLatLng),
                elneTorParser.parse(me),
                elneTorParser.parse(member),
                me.is_verified_profile,
                member.is_verified_profile,
                affinitiesParser.parse(me, member)
            )
        } catch (e: Throwable) {
            // Catches Throwable, so errors thrown by any parser or by MemberData itself are also
            // reported as "Parsing error".
            throw MemberException("Parsing error", e)
        }
    }

    /**
     * A null gender yields false, so an unknown gender is treated as not male.
     */
    private val JsonWrapper<Gender>.isMale: Boolean
        get() = value == Gender.MALE

    // Pictures that cannot be converted are logged and skipped
    private val JsonField<List<Picture>>.pictures: List<ProfilePicture>
        get() = value?.mapNotNull {
            // Runs once per picture; a null picture list produces an empty list instead of
            // failing.
            try {
                ProfilePicture(
                    url = requireNotNull(PictureHelper.toUrl(it)) { "picture without link" },
                    isMain = it.isMain
                )
            } catch (e: IllegalArgumentException) {
                // Returning null lets mapNotNull drop the picture, so among three pictures with
                // one lacking a URL, two are kept. Only the IllegalArgumentException from
                // requireNotNull is caught this way.
                Timber.e(e)
                null
            }
        } ?: listOf()

    /**
     * Only two closure reasons are mapped; every other reason and a missing value give null.
     */
    private val JsonField<ClosureReason>.deactivationReason: DeactivationReason?
        get() = when (value) {
            ClosureReason.FRAUD_USER -> DeactivationReason.FRAUD_USER
            ClosureReason.CLOSED_BY_USER -> DeactivationReason.CLOSED_BY_USER
            else -> null
        }

    private val JsonField<Songs>.song: SongData?
        get() = value?.favorite?.let {
            SongData(
                id = it.id,
                type = it.type
            )
        }

    private val JsonField<ProfileStatus>.status: MemberProfileStatus?
        get() = when (value) {
            ProfileStatus.ACTIVE -> MemberProfileStatus.ACTIVE
            ProfileStatus.DISABLED -> MemberProfileStatus.DISABLED
            ProfileStatus.SUSPENDED -> MemberProfileStatus.SUSPENDED
            else -> null
        }

    /**
     * The pictures and album_pictures entries request the same joined set of formats.
     */
    private val requestedFields: MutableList<String>
        get() = mutableListOf(
            "profile(%s)".format("city"),
            "online",

            "pictures(%s)".format(
                ArrayJoiner.join(
                    Picture.largeXnFormats,
                    Picture.mediumXnFormats,
                    Picture.smallXnFormats,
                    Picture.full.format,
                    Picture.squareFpSmallBlurred.format
                )
            ),

            "album_pictures(%s)".format(
                ArrayJoiner.join(
                    Picture.largeXnFormats,
                    Picture.mediumXnFormats,
                    Picture.smallXnFormats,
                    Picture.full.format,
                    Picture.squareFpSmallBlurred.format
                )
            ),

            "announce",
            "is_potentially_mutual",
            "last_connection_date",
            "similarities",
            "reflist",
            "right(%s)".format("premium"),
            "audios",
            "compatibility",
            "thematic_announces",
            "songs",
            "interests",
            "interactions",
            "affinities"
        ).apply {
            // Verified profile data is only requested when the feature flip is on
            if (remoteConfig.getNamespace("feature-flip").getBoolean("verified_profile") == true) add("verified_profile")
        }

    @Throws(MemberException::class)
    private fun getMember(): Member = try {
        val response = membersService.getMembers()
        response.body
            ?.members
            ?: throw MemberException("no member detail", response.cause)
    } catch (e: XlException) {
        throw MemberException(cause = e)
    }

    /**
     * A null list counts as empty and gives false. The result is true only when some interaction
     * is both received and of type blacklist; a sent blacklist does not count.
     */
    private val List<Interaction>?.blacklist: Boolean
        get() = (this ?: listOf())
            .any { it.direction == "received" && it.type == "blacklist" }

    /**
     * Same test as isMale, applied here to the getMembers record's gender.
     */
    private val JsonWrapper<Gender>.isMaleMember: Boolean
        get() = value == Gender.MALE

}
