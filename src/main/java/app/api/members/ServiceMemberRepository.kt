/*
 * Fetches a conversation member from the members service, optionally anonymized, converts it to
 * the conversation model and caches the first result. Each request goes through requestOrThrow,
 * which wraps network errors, and then successfulOrThrow, which checks the status and reads the
 * body. Both raise MemberFetchException, which the public methods log before returning null. A
 * remote config flag decides whether one extra feature is requested.
 */
package app.api.members

import conversation2.ConversationMember
import conversation2.ConversationRepository
import util.ArrayJoiner
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import api.response.XlResponse
import gender.GenderParser
import remoteconfig.RemoteConfigProvider

internal class ServiceMemberRepository(
    private val membersService: MembersService,
    private val anonymizer : MemberAnonymizer,
    private val remoteConfig: RemoteConfigProvider,
    private val genderParser: GenderParser
) : ConversationRepository {

    /**
     * Holds the first non-null member found, shared by all later findMember calls whatever their
     * aboId or anonymized values.
     */
    private var cachedMember: ConversationMember? = null

    /**
     * A null result leaves the cache empty, so a failed fetch is retried on the next call. A
     * successful one is returned for every later aboId.
     */
    override fun findMember(aboId: String, anonymized: Boolean): ConversationMember? =
        cachedMember ?: fetchMember(aboId, anonymized).also { cachedMember = it }

    private fun fetchMember(aboId: String, anonymized: Boolean): ConversationMember? = try {
        val features = mutableListOf(MEMBER, MUTUAL, ONLINE, REF_LIST, pictureLinks(), HAS_EXCHANGED_SUPER_MESSAGE)

        // The verified profile feature is only requested when the remote flag reads true; a
        // missing value counts as off.
        if (remoteConfig.getNamespace(FEATURE_FLIP).getBoolean(VERIFIED_PROFILE) == true) {
            features.add(VERIFIED_PROFILE)
        }

        // Anonymization runs before conversion, so the converted model gets the replacement
        // nickname and the shared picture links.
        requestOrThrow { membersService.getMember3(aboId, features) }.successfulOrThrow {
            (if (anonymized) anonymizer.anonymize(member) else member).toMemberModel(
                genderParser,
                remoteConfig
            )
        }
    } catch (exception: MemberFetchException) {
        // Only MemberFetchException turns into null here; any other exception still propagates.
        Logger.instance.warn(exception, "member $aboId not found ")
        null
    }

    override fun getMemberMe(): Member? = try {
        // Not cached and not converted: the body's members value is returned as is.
        requestOrThrow { membersService.getMembers() }.successfulOrThrow {
            members
        }
    } catch (exception: MemberFetchException) {
        Logger.instance.warn(exception, "member me not found ")
        null
    }

    /**
     * Wraps the joined full format and small formats in "pictures(...)" so they form a single
     * feature entry.
     */
    private fun pictureLinks(): String {
        return "pictures(%s)".format(
            ArrayJoiner.join(*arrayOf(Picture.full.format)
                .plus(Picture.smallXnFormats))
        )
    }

    @Throws(MemberFetchException::class)
    private fun <T> requestOrThrow(request: () -> XlResponse<T>): XlResponse<T> = try {
        // Only XlException is wrapped; any other exception from the request propagates unchanged.
        request()
    } catch (exception: XlException) {
        throw MemberFetchException("Network error", exception)
    }

    @Throws(MemberFetchException::class)
    private fun <T, R> XlResponse<T>.successfulOrThrow(block: T.() -> R): R = when (isSuccessful) {
        // Any failure while reading the body, a missing one included, is reported as a parsing error
        true -> try {
            (body ?: throw MemberFetchException("Body is null", cause)).block()
        } catch (exception: Throwable) {
            throw MemberFetchException("Parsing error", exception)
        }
        else -> throw MemberFetchException("Request not successful ($code)", cause)
    }

    /**
     * Field names sent to the members service, except FEATURE_FLIP, which names a remote config
     * namespace.
     */
    private companion object {
        const val MEMBER = "profile"
        const val MUTUAL = "mutual_match"
        const val ONLINE = "online"
        const val REF_LIST = "reflist"
        const val HAS_EXCHANGED_SUPER_MESSAGE = "has_exchanged_super_message"
        const val FEATURE_FLIP = "feature-flip"
        const val VERIFIED_PROFILE = "verified_profile"
    }

}
