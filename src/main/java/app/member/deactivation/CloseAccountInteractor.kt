/*
 * Loads a member, tries to fetch the product catalog, then tells the view whether the profile is
 * active; member lookup failures go to onError.
 */
package app.member.deactivation

import eligibility.EligibilityChecker
import logging.Logger
import net.jalvivia.android.common.eligibility.EligibilityException
import net.jalvivia.android.member.core.MemberException

class CloseAccountInteractor(
    private val presenter: CloseAccountView,
    private val repository: MemberRepository,
    private val eligibilityChecker: EligibilityChecker,
) : CloseAccountAction {

    override fun close(aboId: String) {
        try {
            val memberData = repository.fetch(aboId)
            // A catalog failure is logged and becomes null rather than aborting the close.
            val products = try {
                eligibilityChecker.getCatalog()
            } catch (exception: EligibilityException) {
                Logger.error(exception)
                null
            }
            // A null status also counts as not active and takes this branch.
            if (memberData.profileStatus != ProfileStatus.ACTIVE)
                presenter.onAccountInactive(memberData)
            else
                presenter.onAccountActive(memberData, products)
        } catch (memberException: MemberException) {
            presenter.onError(memberException)
        }
    }

}
