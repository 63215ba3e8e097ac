/*
 * Decides contact-filter onboarding eligibility from one API call plus remote config.
 * fetchEligibility treats any status other than 402 as access granted. On 402,
 * resolveEligibilityMode reads the mode string from the "new_deal" remote config namespace and
 * confirms it with EligibilityChecker. An XlException from the API and a mode that matches no
 * eligible offer both end as ContactFilterOnboardingException.
 */
package contactfilter.onboarding2

import api.endpoints.ContactFilterApi
import contactfilter.onboarding.EligibilityStatus
import contactfilter.onboarding.OnboardingRepository
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.contact.filter.onboarding.core.ContactFilterOnboardingException
import remoteconfig.RemoteConfigProvider

class ContactFilterOnboardingRepository(
    private val contactFilterService: ContactFilterApi,
    private val eligibilityChecker: EligibilityChecker,
    private val remoteConfig: RemoteConfigProvider
) : OnboardingRepository {

    override fun fetchEligibility(): EligibilityStatus {
        return try {
            val statusCode =
                contactFilterService.getContactFilters().code

            // 402 means no access yet, so resolve which offer the user is eligible for
            if (statusCode == 402) {
                resolveEligibilityMode()
            } else {
                EligibilityStatus.HAS_ACCESS
            }
        } catch (error: XlException) {
            throw ContactFilterOnboardingException(cause = error)
        }
    }

    @Throws(ContactFilterOnboardingException::class)
    private fun resolveEligibilityMode(): EligibilityStatus {
        val mode = remoteConfig.getNamespace("new_deal")
            .getString("contact_filter_eligibility_mode")
        // isEligible is compared with true, so a false or null result falls through. For example,
        // mode "PASS" with isEligible("pass") not true skips both checks and reaches the throw.
        if (mode == "PASS" && eligibilityChecker.isEligible("pass") == true) {
            return EligibilityStatus.ELIGIBLE_PASS
        }

        if (mode == "OPT_ZEN" && eligibilityChecker.isEligible("opt_zen") == true) {
            return EligibilityStatus.ELIGIBLE_OPT_ZEN
        }
        throw ContactFilterOnboardingException()
    }
}
