/*
 * Builds a member list from paged interaction data. Each interaction is resolved to its receiver
 * in the page's linked members and parsed with that member's interactions plus the stored
 * interactions it sent. The results are flattened, deduplicated by id and filtered against blocked
 * ids. Completion, failure and payment flags come from the same page result.
 */
package favorites

import app.blockstore.ServiceBlockStore
import interactions.InteractionsStore
import boost3.PromoStateSource
import member.list.page.MemberParser
import member.list.page.PageSupplier
import member.model.MemberList
import member.model.SimpleMember
import net.jalvivia.android.api.xl.models.apixl.members.Member

class FavoritesSentListRepositoryImpl constructor(
    private val pagedMemberStoreReader: PageSupplier,
    private val store: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val memberParser: MemberParser
) : PromoStateSource {

    /**
     * Scans every stored interaction on each call and keeps those whose sender link equals the
     * given id.
     */
    fun findInteractionsFor(aboId: String) = store.get().interactions
        .filter { it.links?.sender == aboId }

    private fun Member.mergedInteractions() = (interactions ?: emptyList()) + findInteractionsFor(aboId)

    override fun get(): MemberList {
        val inbox = pagedMemberStoreReader.get()
        val blockIds = blockStore.getBlockedIds()

        val interactions = inbox.interactionsPage
        val members: List<SimpleMember> = interactions?.map { r ->
            r.interactions.mapNotNull { interaction ->
                val member = r.linked?.members?.get(interaction.links?.receiver)
                member?.let {
                    memberParser.parse(
                        member,
                        member.mergedInteractions(),
                        interaction.date
                    )
                }
            }
        }?.flatten()?.let { allMembers ->
            val ids = mutableSetOf<String>()
            val list = allMembers
                .filter { member -> ids.add(member.aboId) }
                .filter { member -> member.aboId !in blockIds }
            list
        } ?: listOf()
        // Only the last page's next link is checked. A null page list, or one with no links,
        // counts as the last page.
        val isLastPage = !(interactions?.lastOrNull()?.meta?.links?.hasNext() ?: false)
        // A non-null cause marks the result as failed, yet the members parsed so far are still
        // returned.
        val cause = inbox.cause
        return MemberList(
            listComplete = isLastPage,
            hasFailed = cause != null,
            members = members,
            shouldUserPay = inbox.paymentRequired
        )
    }

}
