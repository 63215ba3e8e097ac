/*
 * Loads an invitation's rights and member for an id, then either the full message list or only the
 * given last message, and reports the result to the presenter. Rights and member are loaded before
 * branching. A reader gets showHarassedInvitation with the loaded messages; otherwise
 * showInvitation gets a one-message list. Three known exception types become onFailure calls.
 */
package invitation.profile.card

import conversation2.Message2

import net.jalvivia.android.interactions.invitations.cards.profile.core.DorvaZaMemberException
import net.jalvivia.android.interactions.invitations.cards.profile.core.SolleLioMessagesException
import net.jalvivia.android.interactions.invitations.cards.profile.core.SolleLioRightsException

class DorvaZaFetcherImpl(
    private val presenter: DorvaZaPresenter,
    private val repository: SolleLioRightsProvider,
    private val memberRepository: DorvaZaMemberProvider,
    private val messagesRepository: SolleLioMessagesProvider
) : DorvaZaFetcher {
    override fun loadInvitation(aboId: String, lastMessage: Message2) {
        try {
            val rights = repository.loadRights(aboId)
            val member = memberRepository.loadMember(aboId)
            if (rights.canRead) {
                val invitation = messagesRepository.loadMessages(aboId)
                // For a reader, an empty message list counts as a messages failure and is reported
                // through the catch below.
                if (invitation.messages.isEmpty()) {
                    throw SolleLioMessagesException()
                }
                presenter.showHarassedInvitation(
                    DorvaZaData(
                        rights.canRead,
                        member,
                        invitation.messages,
                        invitation.isPotentiallyHarassed
                    )
                )
            } else {
                presenter.showInvitation(
                    DorvaZaData(rights.canRead, member, listOf(lastMessage))
                )
            }
        } catch (rightsException: SolleLioRightsException) {
            presenter.onFailure(rightsException)
        } catch (memberException: DorvaZaMemberException) {
            presenter.onFailure(memberException)
        } catch (messagesException: SolleLioMessagesException) {
            presenter.onFailure(messagesException)
        }
    }
}
