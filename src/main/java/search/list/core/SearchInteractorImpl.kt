/*
 * Decides how a search result is shown: refresh reads the repository's member list and makes
 * exactly one presenter call, choosing among payment, plain list, error and no-results cases. The
 * list cases also carry a boost presentation derived from a remote flag and the boosts repository.
 * The plain list adds a subscription end time from the reactivation repository.
 */
package search.list.core

import app.boost.BoostState
import app.boost.BoostsRepository
import app.list.ListPresentation
import logging.Logger
import reactivation.repository.ReactivationRepository
import eligibility.EligibilityChecker
import member.model.MemberList
import net.jalvivia.android.common.subscription.reactivation.repository.SubscriptionException
import remoteconfig.RemoteConfigProvider
import java.time.OffsetDateTime

class SearchInteractorImpl(
    private val repository: SearchRepository,
    private val presenter: SearchPresenter,
    private val subscriptionRepository: ReactivationRepository,
    private val boostsRepository: BoostsRepository,
    private val remoteConfig: RemoteConfigProvider,
    private val eligibilityChecker: EligibilityChecker
) : SearchInteractor {

    override fun refresh() {
        val memberList = repository.getSearchResult()
        val isListEmpty = memberList.members.isEmpty()
        when {
            // Payment needs members, a total above the free limit and shouldUserPay; e.g. total 30
            // with 20 free visible members and shouldUserPay true picks this branch.
            !isListEmpty && isAboveThreshold(memberList) -> {
                if (isPassEnabled()) {
                    presenter.presentPaymentList(memberList, resolveListState())
                } else {
                    presenter.presentPaymentProcessImpossibleList(memberList, resolveListState())
                }
            }
            // resolveListState runs only in non-empty branches, so empty results never load
            // boosts.
            !isListEmpty -> presenter.presentList(memberList, resolveListState(), getSubscriptionEndTime())
            // Failure is checked only once the list is empty, so a failed result that still has
            // members is presented as a list.
            memberList.hasFailed -> presenter.presentEmptyList()
            else -> presenter.presentNoResults()
        }
    }

    private fun isPassEnabled(): Boolean {
        val pass = eligibilityChecker.isEligible(productName = "pass")
        // A null answer from the eligibility checker counts as not eligible, which leads to the
        // payment-impossible list.
        return pass ?: false
    }

    private fun resolveListState(): ListPresentation {
        // Boost states are only computed when the remote flag reads true; a missing or other
        // value disables them.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_search_list") != true) {
            return ListPresentation.Disabled
        }
        val boostState = boostsRepository.load()
        // Order matters: an active boost wins over any unused count, e.g. hasActiveBoost true with
        // 3 unused gives ActiveBoost.
        return when {
            boostState.hasActiveBoost -> ListPresentation.ActiveBoost
            boostState.isBoostActive() -> ListPresentation.UnusedBoosts
            boostState.isBoostAvailable() -> ListPresentation.BoostAvailable
            else -> ListPresentation.NoBoost
        }
    }

    private fun BoostState.isBoostActive() = unusedBoostsCount > 0

    /**
     * Reached in resolveListState only after hasActiveBoost is false and the count is not
     * positive, so a count of 0 yields BoostAvailable.
     */
    private fun BoostState.isBoostAvailable() = !hasActiveBoost && unusedBoostsCount == 0

    private fun getSubscriptionEndTime(): OffsetDateTime? {
        return try {
            val subscriptionEnd = subscriptionRepository.reactivation
                .takeIf { it.isReactivatable() }
            subscriptionEnd?.endDate
        } catch (exception: SubscriptionException) {
            Logger.error(exception)
            null
        }
    }

    // Payment applies only when the total exceeds the number of members visible for free
    private fun isAboveThreshold(
        memberList: MemberList,
    ) = if (memberList.total != null && memberList.total > memberList.maxFreeVisibleMembers ?: Int.MAX_VALUE) {
        // Returns shouldUserPay; a null total, or a null free limit falling back to Int.MAX_VALUE,
        // makes the result false.
        memberList.shouldUserPay
    } else {
        false
    }
}
