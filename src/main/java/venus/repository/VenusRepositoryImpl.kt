package venus.repository

import account.AccountGateway
import api.endpoints.MembersApi
import interactions.InteractionsStore
import member.list.page.MemberParser
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.venus.core.VenusException
import venus.VenusRepository
import venus.VenusResults

class VenusRepositoryImpl(
    private val venusService: MembersApi,
    private val accountGateway: AccountGateway,
    private val interactionsStore: InteractionsStore,
    private val memberParser: MemberParser
) : VenusRepository {

    override fun get(): VenusResults {
        val response = try {
            // Transport failures surface as XlException and are rewrapped so callers see only
            // VenusException.
            venusService.getMembers()
        } catch (e: XlException) {
            throw VenusException("Network error", e)
        }
        if (!response.isSuccessful) {
            throw VenusException(
                "Request not successful (${response.code})",
                response.throwable
            )
        }

        return try {
            // Everything from here to the parse step is wrapped, so even this null-body error ends
            // up as the cause of a "Parsing error".
            val resultMembers = response.body ?: throw VenusException(
                "Body is null",
                response.throwable
            )
            val members = resultMembers.members.map { member ->
                memberParser.parse(
                    member = member,
                    interactions = interactionsFor(member),
                    memberPhotosPaywalled = null
                )
            }
            // With no account, photos are treated as paywalled.
            val isPaywalledPhotos = accountGateway.account?.isPaywalledPhotos() ?: true
            VenusResults(members, isPaywalledPhotos)
        } catch (e: Throwable) {
            throw VenusException("Parsing error", e)
        }
    }

    /**
     * A member's own results come first, followed by stored interactions whose receiver matches
     * the member's aboId.
     */
    private fun interactionsFor(member: Member): List<Interaction> =
        member.results.orEmpty() + interactionsByMemberId(member.aboId)

    /**
     * A null memberId matches interactions whose receiver is null or whose links are missing.
     */
    private fun interactionsByMemberId(memberId: String?): List<Interaction> =
        interactionsStore.get().items.filter { interaction ->
            interaction.links?.receiver == memberId
        }

}
