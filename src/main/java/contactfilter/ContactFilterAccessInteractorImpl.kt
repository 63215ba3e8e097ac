/*
 * Decides which contact-filter access outcome to show and ends each run by calling the presenter.
 * The filter repository is queried first, and a payment-required failure becomes a flag instead of
 * an error. A remote-config mode then picks the full or basic eligibility check. Both checks
 * consult the eligibility repository and the hide flag only when payment was required. Fetch and
 * eligibility exceptions end in presentNoAccess with the cause.
 */
package contactfilter

import timber.log.Timber
import net.jalvivia.android.inbox.contact.filter.access.core.ContactFilterEligibilityException
import net.jalvivia.android.inbox.contact.filter.access.core.GetContactFilterException
import net.jalvivia.android.inbox.contact.filter.access.core.PaymentRequiredException
import remoteconfig.RemoteConfigProvider

class ContactFilterAccessInteractorImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val presenter: ContactFilterPresenter,
    private val eligibilityRepository: ContactFilterEligibilityRepository,
    private val contactFilterRepository: ContactFilterRepository
) : ContactFilterAccess {

    override fun execute() {
        try {
            // Set only when the repository answers payment-required, in which case isActive is
            // forced to false.
            var hasNoRight = false
            val isActive: Boolean = try {
                contactFilterRepository.isContactFilterActive()
            } catch (e: PaymentRequiredException) {
                Timber.d(e)
                hasNoRight = true
                false
            }
            val mode =
                remoteConfig.getNamespace("new_deal")
                    .getString("contact_filter_eligibility_mode")
            // Only the PASS and OPT_ZEN modes go through the full eligibility check
            if (mode == "PASS" || mode == "OPT_ZEN") {
                checkEligibility(hasNoRight, isActive, mode)
            } else {
                checkBasicEligibility(hasNoRight)
            }

        } catch (e: ContactFilterEligibilityException) {
            presenter.presentNoAccess(e)
        } catch (e: GetContactFilterException) {
            presenter.presentNoAccess(e)
        }
    }

    private fun checkBasicEligibility(hasPaymentRequiredResponse: Boolean) {
        if (!hasPaymentRequiredResponse) {
            presenter.presentResult(ContactFilterResult.HAS_RIGHT_TO_BASIC_CF)
        } else if (eligibilityRepository.isEligible(ContactFilterEligibilityMode.OPT_ZEN.toString()) && !isContactFilterHidden()) {
            presenter.presentResult(ContactFilterResult.ELIGIBLE_TO_BASIC_CF)
        } else {
            presenter.presentNoAccess()
        }
    }

    /**
     * Order matters: with payment required, the hide flag is checked before eligibility. For
     * example, PASS with eligible and not hidden gives ELIGIBLE. Without payment required,
     * isActive alone picks between the two HAS_RIGHT results.
     */
    private fun checkEligibility(hasPaymentRequiredResponse: Boolean, isActive: Boolean, mode: String) {
        if (hasPaymentRequiredResponse && isContactFilterHidden()) {
            presenter.presentNoAccess()
        } else if (hasPaymentRequiredResponse && eligibilityRepository.isEligible(mode)) {
            presenter.presentResult(ContactFilterResult.ELIGIBLE)
        } else if (hasPaymentRequiredResponse && !eligibilityRepository.isEligible(mode)) {
            presenter.presentNoAccess()
        } else if (isActive) {
            presenter.presentResult(ContactFilterResult.HAS_RIGHT_AND_FILTER_ACTIVATED)
        } else {
            presenter.presentResult(ContactFilterResult.HAS_RIGHT)
        }
    }


    /**
     * Only an explicit true in the feature-flip namespace hides the filter.
     */
    private fun isContactFilterHidden(): Boolean =
        remoteConfig.getNamespace("feature-flip")
            .getBoolean("mnm_polaris_hide_contact_filter") == true

}
