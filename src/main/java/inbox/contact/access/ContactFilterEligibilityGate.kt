/*
 * Maps a contact filter type to an eligibility check, throwing ContactFilterEligibilityException
 * for unknown types.
 */
package inbox.contact.access

import contactfilter.ContactFilterEligibilityRepository
import eligibility.EligibilityChecker
import net.jalvivia.android.inbox.contact.filter.access.core.ContactFilterEligibilityException

class ContactFilterEligibilityGate(
    private val eligibilityChecker: EligibilityChecker
) : ContactFilterEligibilityRepository {

    /**
     * Matching is case-sensitive: only the exact strings PASS and OPT_ZEN are checked, each under
     * a lowercase key.
     */
    override fun isEligible(type: String): Boolean =
        when (type) {
            "PASS" -> eligibilityChecker.isEligible("pass")
            "OPT_ZEN" -> eligibilityChecker.isEligible("opt_zen")
            else -> null
        } ?: throw ContactFilterEligibilityException()

}
