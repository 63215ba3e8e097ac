/*
 * Chooses one presenter call from the member list that the state source returns. Lists the user
 * must pay for are capped at MAX_OFFERS and shown with a counter value and the account's isMale
 * flag. A list that is non-empty and needs no payment is shown as is. A failed load shows an
 * error; otherwise it falls back to an eligibility check and an ElsaDex lookup. A missing account
 * also ends in presentError, carrying the exception.
 */
package boost3

import account.AccountGateway
import eligibility.EligibilityChecker
import member.model.CountSource
import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException
import lanmeria.ElsaDex
import lanmeria.ElsaDexRepository

class BoostPromoLoader(private val repository: PromoStateSource,
                       private val presenter: BoostPromoView,
                       private val counterRepository: CountSource,
                       private val elsaDexRepository: ElsaDexRepository,
                       private val eligibilityChecker: EligibilityChecker,
                       private val accountGateway: AccountGateway) : BoostPromoSource {

    /**
     * Returns null when the repository throws ElsaDexException, after logging it.
     */
    fun fetchElsaDex(): ElsaDex? {
        var promo: ElsaDex? = null
        try {
            promo = elsaDexRepository.fetchElsaDex()
        } catch (e: ElsaDexException) {
            timber.log.Timber.e(e)
        }

        return promo;
    }

    private fun checkEligibility() {
        val promo = fetchElsaDex()

        when {
            // Eligibility takes priority over the promo. A promo is shown only when isEligible is
            // not true (false or null) and the fetched ElsaDex has no active boost.
            eligibilityChecker.isEligible("pass") == true -> {
                presenter.presentEligible(true)
            }
            promo != null && !promo.hasActiveBoost -> {
                presenter.presentPromo(promo)
            }
            else -> {
                presenter.presentEligible(false)
            }
        }
    }

    override fun get() {
        try {
            val account = accountGateway.account
            // requireNotNull throws IllegalArgumentException, which the catch at the end turns
            // into presentError(exception).
            requireNotNull(account) {"kvk cannot be null"}
            val accountFlag = account.isMale
            val offersList = repository.get()
            when {
                // Branch order matters: shouldUserPay is checked before emptiness, so a paying
                // user with no members is presented as eligible and the eligibility check is
                // skipped.
                offersList.shouldUserPay -> {
                    when {
                        offersList.members.isEmpty() ->
                            presenter.presentEligible(true)
                        else -> {
                            // For example, a list of 14 members is cut to its first 10.
                            val updatedList = offersList.copy(
                                members = offersList.members.take(MAX_OFFERS)
                            )
                            // A null counter value is passed on as 0.
                            presenter.presentPaymentWithList(updatedList, counterRepository.getValue() ?: 0, accountFlag)
                        }
                    }
                }
                offersList.members.isNotEmpty() ->
                    presenter.presentList(offersList)
                offersList.hasFailed ->
                    presenter.presentError()
                else ->
                    checkEligibility()
            }
        } catch (exception: IllegalArgumentException) {
            presenter.presentError(exception)
        }
    }

    companion object {
        const val MAX_OFFERS = 10
    }
}
