/*
 * Builds the DraleNo state for the current member: it checks eligibility, loads the member
 * profile, and fetches and parses all boosts only when a main picture exists and is valid. Every
 * failure surfaces as a DraleNoException, whether it is a null eligibility, a network XlException,
 * an unsuccessful response or a parsing problem.
 */
package repository2

import api.endpoints.BoostApi
import boost2.DraleNo
import boost2.DraleNoRepository
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.me.boost.get.core.DraleNoException
import app.profile.BoostStatus

internal class BoostRepositoryImpl(
    private val boostService: BoostApi,
    private val eligibilityChecker: EligibilityChecker,
    private val membersService: MembersService,
    private val parser: BoostParser
) : DraleNoRepository {

    override fun getDraleNo(): DraleNo {
        // A null answer fails the call before any network request is made.
        val isEligible = eligibilityChecker.isEligible("boost") ?: throw DraleNoException()

        val membersResponse = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw DraleNoException("Network error", e)
        }
        if (membersResponse.isSuccessful().not()) {
            throw DraleNoException("Request not successful (${membersResponse.code})", membersResponse.cause)
        }

        val profile = try {
            // This throw is caught just below, so a null body is reported as a Parsing error that
            // wraps the Body is null exception.
            membersResponse.body?.members ?: throw DraleNoException("Body is null", membersResponse.cause)
        } catch (e: Throwable) {
            throw DraleNoException("Parsing error", e)
        }

        val pictures = profile.pictures
        val hasNotValidPhoto = pictures?.find { it.isMain }?.isValid == false
        val hasNoPhoto = pictures?.find { it.isMain } == null

        // Example: null pictures give hasNoPhoto true and hasNotValidPhoto false, because
        // null?.isValid is not equal to false. The boost request is then skipped and the boosts
        // are left null.
        if (hasNotValidPhoto || hasNoPhoto) return DraleNo(null, isEligible, hasNoPhoto, hasNotValidPhoto)

        val boostsResponse = try {
            boostService.getBoosts(BoostStatus.ALL)
        } catch (e: XlException) {
            throw DraleNoException("Network error", e)
        }
        if (boostsResponse.isSuccessful().not()) {
            throw DraleNoException("Request not successful (${boostsResponse.code})", boostsResponse.cause)
        }

        val boosts = try {
            val boostDetail = boostsResponse.body ?: throw DraleNoException("Body is null", boostsResponse.cause)
            // A missing boosts list is parsed as empty: no active boost, no ended boosts and zero
            // unused boosts.
            parser.parse(boosts = boostDetail.boosts ?: listOf())
        } catch (e: Throwable) {
            throw DraleNoException("Parsing error", e)
        }

        return DraleNo(boosts, isEligible, hasNoPhoto, hasNotValidPhoto)
    }
}
