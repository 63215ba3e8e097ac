package premiumdomain

import account.AccountGateway
import core.DisplaySettingsPremiumOutput
import eligibility.EligibilityChecker

/**
 * Shows the Premium description (worded for the member's gender) while the member may buy the
 * Premium option; hides the section without a logged member, when not eligible, or on error.
 */
class EligibilityInteractorImpl(
    private val eligibilityPresenter: DisplaySettingsPremiumOutput,
    private val eligibilityChecker: EligibilityChecker,
    private val accountGateway: AccountGateway
) : EligibilityInteractor {

    override fun checkEligibility() {
        try {
            val account = accountGateway.account
            if (account != null && eligibilityChecker.isEligible(PREMIUM_PRODUCT) == true) {
                eligibilityPresenter.showPremiumDescription(account.gender)
            } else {
                eligibilityPresenter.hide()
            }
        } catch (e: Exception) {
            eligibilityPresenter.hide()
        }
    }

    private companion object {
        const val PREMIUM_PRODUCT = "opt_premium"
    }
}
