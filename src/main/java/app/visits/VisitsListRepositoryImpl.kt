/*
 * Builds the visits member list from the current paged interaction result. For each interaction,
 * it looks up the sender in that page's linked members and parses the member with its combined
 * interactions and the interaction date. The members are then deduplicated by aboId and filtered
 * against blocked ids. The failure and payment flags come from the same result.
 */
package app.visits

import member.list.page.MemberParser
import member.list.page.PageSupplier
import member.model.MemberList
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import app.blockstore.ServiceBlockStore
import elsadex.get.presentation.BoostStateRepository
import interactions.InteractionsStore

class VisitsListRepositoryImpl constructor(
        private val pagedMemberStoreReader: PageSupplier,
        private val store: InteractionsStore,
        private val blockStore: ServiceBlockStore,
        private val memberParser: MemberParser
) : BoostStateRepository {

    fun getMemberInteractions(member: Member): List<Interaction> {
        // Embedded interactions come first and matching store entries follow; a null embedded list
        // counts as empty.
        return member.interactions.orEmpty() + findInteractionsByMemberId(member.aboId)
    }

    /**
     * This matches on the receiver link, so entries with null links never match.
     */
    fun findInteractionsByMemberId(memberId: String): List<Interaction> =
        store.get().interactions.filter { it.links?.receiver == memberId }

    override fun get(): MemberList {
        val result = pagedMemberStoreReader.get()
        val blockedIds = blockStore.getBlockedIds()
        // An interaction whose sender is missing from that page's linked members is dropped by
        // mapNotNull. distinctBy keeps the first member for each aboId.
        val list = result.interactionsPage
            ?.flatMap { interactions ->
                interactions.interactions.mapNotNull { interaction ->
                    interactions.linked?.members?.get(interaction.links?.sender)
                        ?.let { member ->
                            memberParser.parse(member, getMemberInteractions(member), interaction.date)
                        }
                }
            }.orEmpty()
            .distinctBy { it.aboId }
            .filterNot { it.aboId in blockedIds }
        // Only the last page's next link decides completeness; with no page the list is treated
        // as complete.
        return MemberList(
            listComplete = !(result.interactionsPage?.lastOrNull()?.meta?.links?.hasNext() ?: false),
            hasFailed = result.cause != null,
            members = list,
            shouldUserPay = result.paymentRequired
        )
    }
}
