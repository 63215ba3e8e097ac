package promodomain

import account.AccountGateway
import eligibility.EligibilityChecker
import promo.PromoPresenter

/**
 * Promotes the first product the member may buy, in this order: the pass (with the "new deal B"
 * bundle when that option may be bought too), the "new deal B" option alone, Zen, then Premium.
 * Nothing is promoted without a logged member or when no product is available.
 */
class PromoInteractorImpl(
    private val eligibilityChecker: EligibilityChecker,
    private val dataSource: PromoPresenter,
    private val accountGateway: AccountGateway
) : PromoInteractor {

    override fun load() {
        try {
            if (accountGateway.account == null) {
                dataSource.showHidden()
                return
            }
            val newDealB = eligibilityChecker.isEligible("opt_newdealb") == true
            when {
                eligibilityChecker.isEligible("pass") == true -> dataSource.showPass(hasBundle = newDealB)
                newDealB -> dataSource.showBreaker()
                eligibilityChecker.isEligible("opt_zen") == true -> dataSource.showZen()
                eligibilityChecker.isEligible("opt_premium") == true -> dataSource.showPremium()
                else -> dataSource.showHidden()
            }
        } catch (e: Exception) {
            dataSource.onError(e)
        }
    }
}
