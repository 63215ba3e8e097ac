package app.search.repository

import interactions.InteractionsStore
import member.list.page.MemberParser
import member.model.MemberList
import members.paging.PagedMemberStore
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import search.list.core.SearchRepository

/**
 * The search result as the explore list shows it: the pages loaded so far by the paged store, each
 * member with its own interactions and the stored ones sent to it.
 */
class SearchRepositoryImpl(
    private val store: PagedMemberStore,
    private val interactionsStore: InteractionsStore,
    private val memberParser: MemberParser
) : SearchRepository {

    override fun getSearchResult(): MemberList {
        val page = store.get(emptyMap())
        return MemberList(
            listComplete = !page.hasNext,
            hasFailed = page.cause != null,
            members = page.members.orEmpty().map { member ->
                memberParser.parse(member, memberInteractions(member), null)
            },
            shouldUserPay = page.isPaymentRequired,
            total = page.total,
            extendedModeStartIndex = page.extendedModeStartIndex,
            uuid = page.uuid,
            maxFreeVisibleMembers = page.maxFreeVisibleMembers
        )
    }

    private fun memberInteractions(member: Member): List<Interaction> =
        member.interactions.orEmpty() + interactionsStore.get().interactions.filter { it.links?.receiver == member.aboId }
}
