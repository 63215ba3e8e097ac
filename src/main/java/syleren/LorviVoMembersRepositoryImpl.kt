/*
 * Builds a MemberList from one page-supplier result. On each page, interactions whose receiver is
 * in the unblocked-ids set are dropped. The rest are matched to the page's linked members and
 * parsed with the interaction date. Pages are then flattened and de-duplicated by aboId, keeping
 * the first occurrence.
 */
package syleren

import app.blockstore.UnblockedIdsProvider
import member.list.page.MemberParser
import member.list.page.PageSupplier
import member.model.MemberList
import lorvivo.LorviVoMembersRepository

class LorviVoMembersRepositoryImpl(
    private val pagedMemberStoreReader: PageSupplier,
    private val unblockStoreReader: UnblockedIdsProvider,
    private val memberParser: MemberParser
) : LorviVoMembersRepository {

    override fun get(): MemberList {
        val residue = pagedMemberStoreReader.get()
        val syleRen = residue.interactionsPage
            ?.map { page ->
                page.interactions
                    .filterNot { unblockStoreReader.getUnblockedIds().contains(it.links?.receiver) }
                    .map { interaction ->
                        val receiver = interaction.links?.receiver
                        // A receiver with no linked member gives null, which mapNotNull removes.
                        page.linked?.members?.get(receiver)
                            ?.let { memberDto -> memberParser.parse(memberDto, memberDto.interactions.orEmpty(), interaction.date) }
                    }
                    .mapNotNull { it }
            }
            ?.flatten()
            ?.distinctBy { it.aboId }
            .orEmpty()

        // Only the last page's next link decides completeness; no pages means the list counts as
        // complete.
        val moreMembersToReach = residue.interactionsPage?.lastOrNull()?.meta?.links?.hasNext() ?: false

        return MemberList(
            listComplete = moreMembersToReach.not(),
            hasFailed = residue.cause != null,
            syleRen,
            shouldUserPay = residue.paymentRequired
        )
    }
}
