/*
 * Loads the inbox invitation list from the repository and passes the result to the presenter. An
 * empty list becomes an empty state, and a non-empty list is shown. Each of three inbox exception
 * types is sent to onError.
 */
package inbox

import account.AccountGateway
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxInvitationsListException
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxMessagesException
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxRightsException

internal class InboxInvitationsListInteractor(
    private val presenter: InboxInvitationsListPresenter,
    private val accountGateway: AccountGateway,
    private val repository: InboxInvitationsRepository,
) : InboxInvitationsListLoader {

    override fun load() {

        val listEntity: InboxInvitationsListEntity
        try {
            listEntity = repository.getList()
            if (listEntity.invitations.isEmpty()) {
                // A missing account marks the user as anonymous.
                val isAnonymous = accountGateway.account == null
                presenter.showEmptyState(isAnonymous)
            } else {
                presenter.showList(listEntity)
            }
        } catch (error: InboxInvitationsListException) {
            presenter.onError(error)
        } catch (error: InboxRightsException) {
            presenter.onError(error)
        } catch (error: InboxMessagesException) {
            presenter.onError(error)
        }
    }


}
