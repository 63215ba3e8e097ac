/*
 * Declines the call through the repository, then reports success to the presenter, or hands it any
 * DeclineCallException; other exceptions propagate to the caller.
 */
package call.decline

import net.jalvivia.android.call.incoming.call.notif.decline.core.DeclineCallException

class DeclineCallInteractor(
    val repository: DeclineCallRepository,
    val presenter: DeclineCallPresenter
) : CallDecliner {

    override fun decline(roomId: String) {
        try {
            repository.decline(roomId)
            presenter.onDeclined()
        } catch (declineException: DeclineCallException) {
            presenter.onDeclineFailed(declineException)
        }
    }

}
