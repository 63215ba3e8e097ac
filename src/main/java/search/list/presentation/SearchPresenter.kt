package search.list.presentation

import android.content.res.Resources
import app.list.ListPresentation
import app.member.list.SimpleMemberFormatter
import app.search.R
import date.RemainingTimeFormatter
import feed.FeedItem
import member.model.MemberList
import java.time.OffsetDateTime

/**
 * Turns the search result into the explore list's states: members formatted for the list (those
 * past the free limit of a paid list with their blurred picture), the results count, and the pay
 * wall's title and button.
 */
class SearchPresenter(
    private val emitter: (SearchState) -> Unit,
    private val memberFormatter: SimpleMemberFormatter,
    timeFormatter: RemainingTimeFormatter,
    private val resources: Resources
) : search.list.core.SearchPresenter {

    override fun presentEmptyList() = emitter(SearchState.Error)

    override fun presentNoResults() = emitter(SearchState.Empty)

    override fun presentList(memberList: MemberList, listPresentation: ListPresentation, endTime: OffsetDateTime?) =
        emitter(
            SearchState.List(
                items = items(memberList, paid = false),
                completed = memberList.listComplete,
                extendedModeStartIndex = memberList.extendedModeStartIndex,
                extendedModeRequestUUID = memberList.uuid,
                resultsCount = resultsCount(memberList)
            )
        )

    override fun presentPaymentList(memberList: MemberList, listPresentation: ListPresentation) =
        emitter(
            SearchState.PaymentList(
                items = items(memberList, paid = true),
                resultsCount = resultsCount(memberList),
                breakerPaymentTitle = resources.getString(R.string.search_breaker_payment_title),
                breakerPaymentCta = resources.getString(R.string.search_breaker_payment_cta)
            )
        )

    override fun presentPaymentProcessImpossibleList(memberList: MemberList, listPresentation: ListPresentation) =
        emitter(SearchState.PaymentProcessImpossibleList(items(memberList, paid = true), resultsCount(memberList)))

    private fun items(memberList: MemberList, paid: Boolean): List<SearchItem> {
        val freeCount = memberList.maxFreeVisibleMembers ?: 0
        return memberList.members.mapIndexed { index, member ->
            if (paid && index >= freeCount) FeedItem.BlurredMember(memberFormatter.formatItem(member, alternate = true), isAction = true)
            else FeedItem.Member(memberFormatter.formatItem(member, alternate = false))
        }
    }

    private fun resultsCount(memberList: MemberList): String? =
        memberList.total?.let { resources.getQuantityString(R.plurals.search_results_count, it, it) }
}
