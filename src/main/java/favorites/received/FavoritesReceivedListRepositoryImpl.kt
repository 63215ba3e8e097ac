/*
 * Builds the list of members who sent interactions, using pages from PageSupplier, and returns it
 * as a MemberList. Each interaction's sender is looked up in that page's linked members. The
 * sender is parsed together with its own interactions and the InteractionsStore interactions
 * addressed to it. Duplicates by aboId and ids reported by ServiceBlockStore are then removed.
 */
package favorites.received

import boost3.PromoStateSource
import member.list.page.PageSupplier
import member.model.MemberList
import member.model.SimpleMember
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import app.blockstore.ServiceBlockStore
import member.list.page.MemberParser
import interactions.InteractionsStore

class FavoritesReceivedListRepositoryImpl(
    private val pagedMemberStoreReader : PageSupplier,
    private val store : InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val memberParser: MemberParser
) : PromoStateSource {

    fun getMemberInteractions(member: Member): List<Interaction> {
        val interactions = member.interactions ?: emptyList()
        return interactions + getLinkedInteractions(member.aboId)
    }

    fun getLinkedInteractions(aboId: String?): List<Interaction> {
        // A null aboId matches store interactions whose links or receiver is null, because null ==
        // null holds.
        return store.get().interactions.filter { it.links?.receiver == aboId }
    }

    override fun get(): MemberList {
        val memberList = pagedMemberStoreReader.get()
        val syleRen = blockStore.getBlockedIds()

        // Interactions are skipped by mapNotNull when the page has no linked members map or the
        // sender is not in it.
        val members : List<SimpleMember> = memberList?.interactionsPage?.flatMap {interactionsPage ->

            interactionsPage.interactions.mapNotNull { interaction ->
                interactionsPage.linked?.members?.let { member ->
                    interaction.links?.sender?.let { member[it] }
                }?.let { member->
                    val memberInteractions = getMemberInteractions(member)
                    memberParser.parse(member,memberInteractions,interaction.date)
                }
            }

        }?.distinctBy {
            // distinctBy keeps the first occurrence, so a repeated sender keeps the entry parsed
            // from its earliest page and interaction.
            it.aboId
        }?.filterNot {
            syleRen.contains(it.aboId)
        } ?: emptyList()

        // Last page when the last page has no next link; a missing page also counts as last.
        return MemberList(
            !(memberList?.interactionsPage?.lastOrNull()?.meta?.links?.hasNext() ?: false),
            memberList.cause != null,
            members,
            shouldUserPay = memberList.paymentRequired)
    }

}
