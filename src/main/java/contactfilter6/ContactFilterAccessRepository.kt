/*
 * Combines a local eligibility flag with a remote contact-filter call to build a
 * ContactFilterAccess. getAccess first maps the eligibility type to a key for the checker, then
 * reads the service response: a 402 status means no access, a present contactFilter gives access
 * plus its status, and anything else throws.
 */
package contactfilter6

import api.endpoints.ContactFilterApi
import contactfilter7.ContactFilterAccess
import contactfilter7.ContactFilterEligibility
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.contact.filter.access.repository.ContactFilterAccessException

internal class ContactFilterAccessRepository(
    private val eligibilityChecker: EligibilityChecker,
    private val contactFilterService: ContactFilterApi
) : contactfilter7.ContactFilterAccessRepository {

    override fun getAccess(eligibilityType: ContactFilterEligibility): ContactFilterAccess {
        val optionEligibilityValue = when (eligibilityType) {
            // A null eligibility answer throws here, before the service is ever called.
            ContactFilterEligibility.PASS -> eligibilityChecker.isEligible("pass") ?: throw ContactFilterAccessException()
            ContactFilterEligibility.OPTION_ZEN -> eligibilityChecker.isEligible("opt_zen") ?: throw ContactFilterAccessException()
        }

        return try {
            val response = contactFilterService.getContactFilters()

            // This check comes before the body is read, so a 402 returns hasAccess = false
            // whatever the body holds.
            if (response.code == 402) {
                // A 402 response means the option is not accessible
                return ContactFilterAccess(
                    isEligible = optionEligibilityValue,
                    hasAccess = false
                )
            }

            // If either body or contactFilter is null, control falls through to the throw below.
            response.body?.contactFilter?.let { jsonContactFilter ->
                return ContactFilterAccess(
                    isEligible = optionEligibilityValue,
                    hasAccess = true,
                    hasEnabled = jsonContactFilter.status
                )
            }
            throw ContactFilterAccessException("ContactFilter status must not be null")
        } catch (exception: XlException) {
            // Only XlException is wrapped, and it is kept as the cause; other exceptions pass
            // through unchanged.
            throw ContactFilterAccessException(cause = exception)
        }
    }
}
