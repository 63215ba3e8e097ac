/*
 * Builds the boost summary for the current member from an eligibility check, the member's profile
 * and the member's boosts, and returns null when there is nothing to show. fetchElsaDex asks the
 * eligibility checker first, then loads the member, then all boosts, in that order. Each helper
 * turns network errors, unsuccessful responses and unreadable bodies into ElsaDexException, so
 * callers only see that one exception type. No state is kept between calls.
 */
package app.elsadex

import api.endpoints.BoostApi
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import eligibility.EligibilityChecker
import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.boosts.Boost
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.services.MembersService
import lanmeria.ElsaDex
import lanmeria.ElsaDexRepository

class ElsaDexRepositoryImpl(
    private val boostService: BoostApi,
    private val eligibilityChecker: EligibilityChecker,
    private val membersService: MembersService
) : ElsaDexRepository {

    override fun fetchElsaDex(): ElsaDex? {
        // A null eligibility answer counts as a failure and stops here, before the member or
        // boosts are requested.
        val isEligible = eligibilityChecker.isEligible("boost") ?: throw ElsaDexException()
        val mainMember = fetchMember()
        val boosts = fetchBoosts()
        // This is true only when a main picture exists and is flagged invalid. With no main
        // picture it is false, and hasNoPhoto covers that case instead.
        val isMissingPhoto = mainMember.pictures?.firstOrNull { it.isMain }?.isValid == false
        val hasActiveBoost = boosts.any { it.status == BoostStatus.STARTED.value }
        val createdBoosts = boosts.filter { it.status == BoostStatus.CREATED.value }
        val availableBoosts = createdBoosts.size
        // For example, a member who is not eligible, has no STARTED boost and has one CREATED
        // boost gets a summary with unusedBoostsCount 1. The same member with no STARTED or
        // CREATED boost gets null.
        return if (isEligible || hasActiveBoost || availableBoosts > 0) {
            ElsaDex(
                hasNoPhoto = mainMember.pictures?.firstOrNull { it.isMain } == null,
                hasNoValidPhoto = isMissingPhoto,
                hasActiveBoost = hasActiveBoost,
                unusedBoostsCount = availableBoosts
            )
        } else {
            null
        }
    }

    private fun fetchMember(): Member {
        val response = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw ElsaDexException("Network error", e)
        }
        if (!response.isSuccessful()) {
            throw ElsaDexException("Request not successful (${response.code})", response.cause)
        }
        return try {
            // A null body throws inside this try, so the catch below rewraps it as a Parsing error
            // whose cause is the Body is null exception.
            val body = response.body ?: throw ElsaDexException("Body is null", response.cause)
            body.members
        } catch (e: Throwable) {
            throw ElsaDexException("Parsing error", e)
        }
    }

    private fun fetchBoosts(): List<Boost> {
        val response = try {
            boostService.getBoosts(BoostStatus.ALL)
        } catch (e: XlException) {
            throw ElsaDexException("Network error", e)
        }
        if (!response.isSuccessful()) {
            throw ElsaDexException("Request not successful (${response.code})", response.cause)
        }
        return try {
            val body = response.body ?: throw ElsaDexException("Body is null", response.cause)
            // A missing boosts list counts as having no boosts, not as an error.
            body.boosts ?: emptyList()
        } catch (e: Throwable) {
            throw ElsaDexException("Parsing error", e)
        }
    }

}
