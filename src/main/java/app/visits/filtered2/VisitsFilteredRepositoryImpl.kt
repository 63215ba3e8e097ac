/*
 * Builds the list of members who visited the user, but only while at least one contact filter is
 * switched on. fetchVisits loads the filters first, and with none enabled it returns an empty,
 * complete list without reading any pages. Otherwise it reads the paged interactions and the
 * blocked ids. Each interaction's sender becomes a parsed member, enriched with stored
 * interactions addressed to them, and repeated and blocked members are dropped. Paging and failure
 * flags come from the same page result.
 */
package app.visits.filtered2

import api.endpoints.ContactFilterApi
import app.blockstore.ServiceBlockStore
import app.visits.filtered.VisitsRepository
import interactions.InteractionsStore
import member.list.page.MemberParser
import member.list.page.PageSupplier
import member.model.MemberList
import net.jalvivia.android.activities.lists.visits.filtered.repository.VisitsFilteredException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member

class VisitsFilteredRepositoryImpl(
    private val pagedMemberStoreReader: PageSupplier,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val memberParser: MemberParser,
    private val contactFilterService: ContactFilterApi
) : VisitsRepository {

    override fun fetchVisits(): MemberList {
        val filters = fetchFilters()
        if(filters.isEmpty()) {
            return MemberList(
                listComplete = true,
                hasFailed = false,
                members = emptyList(),
                shouldUserPay = false
            )
        }
        val result = pagedMemberStoreReader.get()
        val blockedIds = blockStore.getBlockedIds()

        // Each sender id is looked up only in the linked members of its own page, and senders
        // missing there are skipped. distinctBy keeps the first occurrence of each aboId in page
        // order, and blocked ids are removed after that.
        val members = result.interactionsPage?.flatMap { interaction ->
            interaction.interactions.mapNotNull { interaction2 ->
                val member = interaction.linked?.members?.get(interaction2.links?.sender) ?: return@mapNotNull null
                memberParser.parse(member, member.getMemberInteractions(), interaction2.date)
            }
        }?.distinctBy { it.aboId }
            ?.filterNot { blockedIds.contains(it.aboId) }
            ?: emptyList()

        // With no pages at all, listComplete is also true, because a null chain is not equal to
        // true. hasFailed follows the page result's cause, yet the members parsed so far are still
        // returned.
        return MemberList(
            // the list is complete once the last page has no next link
            listComplete = result.interactionsPage?.lastOrNull()?.meta?.links?.hasNext() != true,
            hasFailed = result.cause != null,
            members = members,
            shouldUserPay = result.paymentRequired
        )
    }

    private fun Member.getMemberInteractions() : List<Interaction> {
        // The member's own interactions and the stored ones are concatenated without removing
        // duplicates.
        return (this.interactions.orEmpty() + getInteractionsByMemberId(this.aboId))
    }

    private fun getInteractionsByMemberId(memberId: String): List<Interaction> {
        // Every call reads the whole interactions store again and keeps only the entries received
        // by this member.
        return interactionsStore.get().interactions.filter {
            it.links?.receiver == memberId
        }
    }

    private fun fetchFilters() : Map<String, Boolean> {
        val response = try {
            contactFilterService.getContactFilters()
        } catch (e: XlException) {
            throw VisitsFilteredException("Network error", e)
        }
        if (!response.isSuccessful) {
            throw VisitsFilteredException("Request not successful (${response.code})", response.cause)
        }
        return try {
            val body = response.body ?: throw VisitsFilteredException("Body is null", response.cause)
            // Only filters set to true are kept, so a map where every filter is false becomes
            // empty and makes fetchVisits return the empty list. A null body is rewrapped as a
            // Parsing error by the catch below.
            body.contactFilter.filters.filter { it.value }
        } catch (e: Throwable) {
            throw VisitsFilteredException("Parsing error", e)
        }
    }
}
