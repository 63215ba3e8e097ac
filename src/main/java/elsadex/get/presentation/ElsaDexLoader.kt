/*
 * Picks the boost screen to show from the member list. Paying users with members get a payment
 * prompt with at most LIMIT members, paying users with none are shown as boostable, and non-paying
 * users with members see the full list. An empty non-paying list leads to an already-boosted
 * screen, or else to the eligibility and ElsaDex offer check. All lookups run synchronously inside
 * get(), and each path that doesn't throw ends in exactly one view call.
 */
package elsadex.get.presentation

import eligibility.EligibilityChecker
import logging.Logger
import member.model.CountSource
import member.model.MemberList
import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException
import lanmeria.ElsaDex
import lanmeria.ElsaDexRepository

class ElsaDexLoader(
    private val repository: BoostStateRepository,
    private val presenter: ElsaDexView,
    private val counterRepository: CountSource,
    private val elsaDexRepository: ElsaDexRepository,
    private val eligibilityChecker: EligibilityChecker
) : ElsaDexLoadable {

    /**
     * A ElsaDexException means "no offer" and yields null; any other exception propagates.
     */
    private fun fetchElsaDex(): ElsaDex? {
        return try {
            elsaDexRepository.fetchElsaDex()
        } catch (elsaDexException: ElsaDexException) {
            Logger.warn(elsaDexException)
            null
        }
    }

    private fun presentElsaDex() {
        // The offer is fetched before eligibility is checked, so the repository is queried even
        // when the user is eligible, and non-ElsaDexException errors escape get().
        val elsaDex = fetchElsaDex()
        if (eligibilityChecker.isEligible("pass") == true) {
            presenter.showBoostable(true)
        } else if (elsaDex != null && elsaDex.hasActiveBoost == false) {
            presenter.showElsaDexOffer(elsaDex)
        } else {
            presenter.showBoostable(false)
        }
    }

    override fun get() {
        val memberList = repository.get()
        if (memberList.shouldUserPay) {
            if (memberList.members.isNotEmpty()) {
                // copy keeps the other list fields and trims only members, e.g. 25 members become
                // the first 10.
                val limitedBoostList = memberList.copy(members = memberList.members.take(LIMIT))
                // A missing counter value is shown as 0.
                val counterValue = counterRepository.getValue() ?: 0
                presenter.presentPaymentWithList(limitedBoostList, counterValue)
            } else {
                presenter.showBoostable(true)
            }
        } else {
            if (memberList.members.isNotEmpty()) {
                presenter.showBoostList(memberList)
            } else {
                // hasFailed is consulted only when a non-paying list is empty.
                if (memberList.hasFailed) {
                    presenter.showAlreadyBoosted()
                } else {
                    presentElsaDex()
                }
            }
        }
    }

    companion object {

        private const val LIMIT = 10

    }
}
