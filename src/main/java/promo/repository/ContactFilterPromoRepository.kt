/*
 * Decides whether a contact-filter promo is offered and builds it. The deal mode is read from
 * remote config and checked against the matching eligibility flag, and only then are the account
 * and the member's main picture fetched. Missing eligibility, a missing account, and network or
 * response failures all surface as ContactFilterPromoException rather than as a null promo.
 */
package promo.repository

import account.AccountGateway
import app.inbox.promo.ContactFilterPromo
import app.inbox.promo.PromoRepository
import app.inbox.promo.PromoType
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.inbox.contact.filter.promo.repository.ContactFilterPromoException
import picture.PictureHelper
import remoteconfig.RemoteConfigProvider

class ContactFilterPromoRepository(
    private val remoteConfig: RemoteConfigProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val accountGateway: AccountGateway,
    private val membersService: MembersService
) : PromoRepository {

    override fun findPromo(aboId: String): ContactFilterPromo? {
        // The config is read again for each branch. A PASS value with an ineligible mode falls
        // through to the OPT_ZEN check, which cannot match the same value, so the result is null.
        if (remoteConfig.getNamespace(CONFIG_NAMESPACE_NEW_DEAL).getString(CONFIG_DEAL_MODE) == PASS_MODE) {
            val eligibilityMode = PromoType.PASS
            if (isModeEligible(eligibilityMode)) {
                // The arguments are evaluated in order: the account check, then the network fetch.
                // A throw from either stops the promo from being built.
                return ContactFilterPromo(
                    eligibilityMode,
                    isAccountEligible(),
                    fetchProfilePictureUrl(aboId)
                )
            }
        }
        if (remoteConfig.getNamespace(CONFIG_NAMESPACE_NEW_DEAL).getString(CONFIG_DEAL_MODE)
            == OPT_ZEN_MODE
        ) {
            val eligibilityMode = PromoType.OPTION_ZEN
            if (isModeEligible(eligibilityMode)) {
                return ContactFilterPromo(
                    eligibilityMode,
                    isAccountEligible(),
                    fetchProfilePictureUrl(aboId)
                )
            }
        }
        return null
    }

    /**
     * PASS maps to "pass" and every other type maps to "opt_zen". A null from the checker means
     * eligibility is unknown, so it throws instead of returning false.
     */
    fun isModeEligible(mode: PromoType): Boolean {
        val eligibility = if (mode == PromoType.PASS) {
            eligibilityChecker.isEligible("pass")
        } else {
            eligibilityChecker.isEligible("opt_zen")
        }
        return eligibility ?: throw ContactFilterPromoException()
    }

    /**
     * Throws when there is no account, so a promo is never built without knowing the member's
     * gender, which the promo shows.
     */
    fun isAccountEligible(): Boolean {
        val account = accountGateway.account
            ?: throw ContactFilterPromoException("Account must not be null")
        return account.isMale
    }

    fun fetchProfilePictureUrl(aboId: String): String? {
        // Asks for the profile and pictures in full format in one call. A transport XlException
        // becomes a "Network error" with the original as its cause.
        val getMemberResponse = try {
            membersService.getMember3(aboId,
                listOf("profile",
                    String.format("pictures(%s)", Picture.full.format)
                )
            )
        } catch (e: XlException) {
            throw ContactFilterPromoException("Network error", e)
        }

        if (getMemberResponse.isSuccessful) {
            try {
                val resultMember = getMemberResponse.body
                    ?: throw ContactFilterPromoException("Body is null", getMemberResponse.cause)
                // A member with no pictures, or with no picture flagged as main, yields a null URL
                // rather than an error.
                val pictures = resultMember.member.pictures ?: return null
                // Use the main picture
                val picture = pictures.firstOrNull { it.isMain } ?: return null
                return PictureHelper.toUrl(picture)
            } catch (e: Throwable) {
                throw ContactFilterPromoException("Parsing error", e)
            }
        } else {
            // The response code is put into the message, so a non-successful status can be told
            // apart from a network failure.
            throw ContactFilterPromoException(
                "Request not successful (${getMemberResponse.code})",
                getMemberResponse.cause
            )
        }
    }

    companion object {
        private const val CONFIG_NAMESPACE_NEW_DEAL = "new_deal"

        private const val CONFIG_DEAL_MODE =
            "contact_filter_eligibility_mode"

        /**
         * These are compared with the config string by exact equality, so case matters: "pass"
         * would match neither.
         */
        const val PASS_MODE = "PASS"
        const val OPT_ZEN_MODE = "OPT_ZEN"
    }
}
