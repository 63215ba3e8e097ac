/*
 * Loads the member list from the members API and parses each member together with its
 * interactions. It returns the members along with whether the account looks for men. Every failure
 * leaves as VenusException: network errors, unsuccessful responses, a missing body and anything
 * thrown while parsing.
 */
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
            venusService.getMembers()
        } catch (e: XlException) {
            throw VenusException("Network error", e)
        }
        // An unsuccessful response puts its status code in the message, e.g. "Request not
        // successful (500)".
        if (!response.isSuccessful) {
            throw VenusException(
                "Request not successful (${response.code})",
                response.cause
            )
        }

        // This catch also catches the "Body is null" VenusException thrown inside it, so callers
        // see that case as "Parsing error" with the original as its cause.
        return try {
            val resultMembers = response.body ?: throw VenusException(
                "Body is null",
                response.cause
            )
            val members = resultMembers.members.map { member ->
                memberParser.parse(
                    member = member,
                    interactions = interactionsFor(member),
                    lastInteractionDate = null
                )
            }
            // With no account, the member is taken to look for men.
            val isLookingForMale = accountGateway.account?.isFirstGenderMale ?: true
            VenusResults(members, isLookingForMale)
        } catch (e: Throwable) {
            throw VenusException("Parsing error", e)
        }
    }

    /**
     * Merges interactions embedded in the member with stored ones addressed to its aboId;
     * duplicates between the two lists are kept.
     */
    private fun interactionsFor(member: Member): List<Interaction> =
        member.interactions.orEmpty() + interactionsByMemberId(member.aboId)

    /**
     * Reads and filters the whole store once per member. A null memberId matches interactions
     * whose links or receiver is null.
     */
    private fun interactionsByMemberId(memberId: String?): List<Interaction> =
        interactionsStore.get().interactions.filter { interaction ->
            interaction.links?.receiver == memberId
        }

}
