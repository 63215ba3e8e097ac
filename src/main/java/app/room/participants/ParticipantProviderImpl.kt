/*
 * Fetches raw attendees from a CurrentParticipantsSource and parses each one into a SimpleMember.
 * Each member's own interactions are merged with the interactions in the store whose receiver is
 * that member. Any failure is rethrown as VideoRoomParticipantException.
 */
package app.room.participants

import member.list.page.MemberParser
import interactions.InteractionsStore
import member.model.SimpleMember
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.live.video.room.member.VideoRoomParticipantException

class ParticipantProviderImpl(
    private val provider: CurrentParticipantsSource,
    private val memberParser: MemberParser,
    private val interactionsStore: InteractionsStore
) : ParticipantProvider {
    override fun getParticipants(roomId: String, aboIds: List<String>): List<SimpleMember> {
        return try {
            toParticipants(
                provider.getCurrentParticipants(roomId, aboIds).attendees
            )
        } catch (throwable: Throwable) {
            // The caught throwable is not kept as the cause. Only its message and its own cause
            // are passed on.
            throw VideoRoomParticipantException(throwable.message, throwable.cause)
        }
    }

    /**
     * The member's own interactions come first, followed by the matching interactions from the
     * store. A null list counts as empty.
     */
    private fun Member.getInteractions(): List<Interaction> = interactions.orEmpty() + aboId.getInteractionsByMemberId()

    private fun toParticipants(members: List<Member>) = members.map { member ->
        memberParser.parse(member, member.getInteractions(), null)
    }

    private fun String.getInteractionsByMemberId(): List<Interaction> =
        interactionsStore.get().interactions.filter { it.links?.receiver == this }

}
