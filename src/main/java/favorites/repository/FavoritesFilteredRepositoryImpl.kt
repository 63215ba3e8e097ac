/*
 * Builds the filtered favorites list in two stages. First it asks the contact filter service which
 * filters are switched on. Only when at least one is on does it read a page of interactions and
 * turn each interaction's sender into a parsed member. Failures in the filter stage are raised as
 * FavoritesFilteredException. In the member stage, failures are reported through the returned
 * MemberList's hasFailed flag. Members are deduplicated by aboId and blocked ids are removed.
 */
package favorites.repository

import api.endpoints.ContactFilterApi
import app.blockstore.ServiceBlockStore
import favorites.load.FavoritesRepository
import interactions.InteractionsStore
import member.list.page.MemberParser
import member.list.page.PageSupplier
import member.model.MemberList
import net.jalvivia.android.activities.lists.favorites.filtered.repository.FavoritesFilteredException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member

class FavoritesFilteredRepositoryImpl(
    private val pagedMemberStoreReader: PageSupplier,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val memberParser: MemberParser,
    private val contactFilterService: ContactFilterApi
) : FavoritesRepository {

    override fun getFavorites(): MemberList {
        // Only XlException is wrapped as a network error; any other exception from this call
        // propagates unchanged.
        val response = try { contactFilterService.getContactFilters() } catch (e: XlException) {
            throw FavoritesFilteredException(
                message = "Network error",
                cause = e
            )
        }
        // A response with code 500, for example, produces the message "Request not successful
        // (500)".
        if (!response.isSuccessful) throw FavoritesFilteredException(
            message = "Request not successful (${response.code})",
            cause = response.cause
        )
        // if no contact filter is enabled, return early
        val isAnyFilterSelected = try {
            // filterValues keeps only entries whose value is true, so {a=true, b=false} gives true
            // and an empty map gives false. A null body, contactFilter or filters throws "Body is
            // null", but the surrounding catch of Throwable re-wraps that as "Parsing error".
            response.body?.contactFilter?.filters?.filterValues { it }?.isNotEmpty() 
                ?: throw FavoritesFilteredException(
                    message = "Body is null",
                    cause = response.cause
                )
        } catch (exception: Throwable) {
            throw FavoritesFilteredException(
                message = "Parsing error",
                cause = exception
            )
        }
        // With no filter on, no page is read and an empty, complete, non-failed list is returned.
        if (!isAnyFilterSelected) return MemberList(
            listComplete = true,
            hasFailed = false,
            members = emptyList(),
            shouldUserPay = false
        )

        val page = pagedMemberStoreReader.get()
        val blockSet = blockStore.getBlockedIds()
        // mapNotNull drops interactions with no sender or whose sender is absent from the linked
        // members. Because distinctBy keeps the first occurrence, a member's lastInteractionDate
        // comes from its first interaction in page order. A null interactionsPage yields an empty
        // list.
        val pageMembers =
            page
                .interactionsPage
                ?.map { interactionsResponse ->
                    interactionsResponse.interactions.mapNotNull { interaction ->
                        interactionsResponse.linked
                            ?.members
                            ?.get(interaction.links?.sender)
                            ?.let { member ->
                                memberParser.parse(
                                    member = member,
                                    interactions = memberInteractions(member),
                                    lastInteractionDate = interaction.date
                                )
                            }
                    }
                }
                ?.flatten()
                ?.distinctBy { it.aboId }
                ?.filter { !blockSet.contains(it.aboId) }
                .orEmpty()
        // Only the last interactions page decides whether more pages exist; a missing page counts
        // as complete.
        return MemberList(
            listComplete = !(page.interactionsPage?.lastOrNull()?.meta?.links?.hasNext() ?: false),
            hasFailed = page.cause != null,
            members = pageMembers,
            shouldUserPay = page.paymentRequired
        )
    }

    /**
     * The member's own interactions come first, followed by stored interactions received by that
     * member's aboId.
     */
    private fun memberInteractions(member: Member): List<Interaction> =
        member.interactions.orEmpty() + interactionsByMemberId(member.aboId)

    /**
     * The whole interactions store is read again for every parsed member. A null receiver never
     * equals memberId, so such interactions are skipped.
     */
    private fun interactionsByMemberId(memberId: String): List<Interaction> =
        interactionsStore
            .get()
            .interactions
            .filter {
                it.links?.receiver == memberId
            }
}
