/*
 * Gathers what is needed to send a GalbeZa to one member: the remaining quota, the member's
 * profile, whether they can be written to, and "pass" eligibility, packed into one entity. Each of
 * the three remote fetches follows the same path. An XlException, an unsuccessful response, a
 * missing body or a mapping error becomes a SendGalbeZaException, which is logged and turned into
 * null. So one failed fetch leaves only its own field null.
 */
package app.galbeza.repository

import api.endpoints.ConversationRightsApi
import api.endpoints.GalbeZaQuotaApi
import app.api.members.RightsMapper
import gender.Gender
import logging.Logger
import pictures.PictureHelper
import util.ArrayJoiner
import app.profile.lastconnection.ProfileLastConnectionParser
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.galbeza.send.core.SendGalbeZaException
import remoteconfig.RemoteConfigProvider
import belsavo.SendGalbeZaBuilder
import belsavo.SendGalbeZaEntity
import belsavo.GalbeZaMember

internal class SendGalbeZaRepositoryImpl(
    private val quotasService: GalbeZaQuotaApi,
    private val membersService: MembersService,
    private val remoteConfig: RemoteConfigProvider,
    private val conversationRightsService: ConversationRightsApi,
    private val eligibilityChecker: EligibilityChecker,
    private val rightsMapper: RightsMapper,
    private val lastConnectionParser: ProfileLastConnectionParser
) : SendGalbeZaBuilder {

    /**
     * Named arguments are evaluated in written order, so the calls run one after another: quotas,
     * member, rights, then eligibility. Exceptions other than those caught inside each fetch
     * propagate out of build.
     */
    override fun build(aboId: String): SendGalbeZaEntity {
        return SendGalbeZaEntity(
            galbeZaStock = fetchQuotas(),
            otherMember = fetchMember(aboId),
            canWriteToOtherMember = fetchRights(aboId),
            isEligibleForPass = isPassEligible()
        )
    }

    /**
     * The checker's answer for "pass" is passed through unchanged, null included; its errors are
     * not caught here.
     */
    private fun isPassEligible(): Boolean? {
        return eligibilityChecker.isEligible("pass")
    }

    private fun fetchMember(aboId: String): GalbeZaMember? {
        return try {
            // Only XlException is wrapped as a network error; any other exception from getMember3
            // escapes this method.
            val response = try {
                membersService.getMember3(aboId, listOf(
                    "profile",
                    "has_exchanged_super_message",
                    "last_connection_date",
                    "pictures(%s)".format(ArrayJoiner.join(Picture.squareFpMediumBlurred.format))
                ))
            } catch (e: XlException) {
                throw SendGalbeZaException("Network error", e)
            }

            // The status code goes into the message, e.g. a 404 response gives "Request not
            // successful (404)".
            if (response.isSuccessful().not()) {
                throw SendGalbeZaException("Request not successful (${response.code})", response.cause)
            }

            // The catch below also catches the "Body is null" exception, so a missing body is
            // logged as "Parsing error" with that exception as its cause.
            try {
                (response.body ?: throw SendGalbeZaException("Body is null", response.cause))
                    .let {
                        // Any unreadable field voids the whole member: a null nickname or an
                        // unknown gender throws, and the result is null. imageUrl uses the first
                        // picture marked main, and is null if there are no pictures or none is
                        // main.
                        GalbeZaMember(
                            aboId = it.member.aboId,
                            nickname = requireNotNull(it.member.nickname),
                            imageUrl = it.member.pictures?.firstOrNull { picture -> picture.isMain }?.let { f -> PictureHelper.getSquareFpMediumBlurredLink(f) },
                            gender = parseGender(it.member.gender),
                            lastConnection = lastConnectionParser.parse(it.member),
                            isOnline = it.member.isOnline,
                            hasAlreadyExchangedGalbeZa = it.member.hasExchangedGalbeZa
                        )
                    }
            } catch (err: Throwable) {
                throw SendGalbeZaException("Parsing error", err)
            }

        } catch (e: SendGalbeZaException) {
            Logger.error(e)
            null
        }
    }

    /**
     * Follows the same error path as fetchMember and yields the body's remaining count.
     */
    private fun fetchQuotas(): Int? {
        return try {
            val response = try {
                quotasService.getQuotas()
            } catch (e: XlException) {
                throw SendGalbeZaException("Network error", e)
            }

            if (response.isSuccessful().not()) {
                throw SendGalbeZaException("Request not successful (${response.code})", response.cause)
            }

            try {
                (response.body ?: throw SendGalbeZaException("Body is null", response.cause))
                    .remaining
            } catch (err: Throwable) {
                throw SendGalbeZaException("Parsing error", err)
            }

        } catch (e: SendGalbeZaException) {
            Logger.error(e)
            null
        }

    }

    private fun fetchRights(aboId: String): Boolean? {
        return try {
            val response = try {
                conversationRightsService.getRights(aboId)
            } catch (e: XlException) {
                throw SendGalbeZaException("Network error", e)
            }

            if (response.isSuccessful().not()) {
                throw SendGalbeZaException("Request not successful (${response.code})", response.cause)
            }

            // The body is converted by rightsMapper and only isWritable is kept; a mapper
            // exception becomes a parsing error and a null result.
            try {
                (response.body ?: throw SendGalbeZaException("Body is null", response.cause))
                    .let(rightsMapper::map)
                    .isWritable
            } catch (err: Throwable) {
                throw SendGalbeZaException("Parsing error", err)
            }

        } catch (e: SendGalbeZaException) {
            Logger.error(e)
            null
        }

    }

    /**
     * Only the exact strings "M" and "F" are accepted. Null, lowercase or any other value throws,
     * and fetchMember turns that into a null member.
     */
    private fun parseGender(gender: String?): Gender {
        return when (gender) {
            "M" -> Gender.MALE
            "F" -> Gender.FEMALE
            else -> throw IllegalArgumentException("Illegal gender")
        }
    }
}
