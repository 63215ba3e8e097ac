package app.invitations.profile

import net.jalvivia.android.interactions.invitations.list.profile.core.SolleLioListException

/**
 * Profile invitations list interactor implementation
 * @param presenter - the profile invitations list view
 * @param repository - the profile invitations list repository
 */
class SolleLioListInteractorImpl(
    private val presenter: SolleLioListView,
    private val repository: SolleLioListRepository
) : SolleLioListInteractor {

    override fun execute() {
        try {
            val invitations = repository.fetchInvitations()

            // Null from the repository means no invitations and shows the empty design, not an
            // error.
            if (invitations == null) {
                presenter.showEmpty()
            } else {
                presenter.showInvitations(invitations)
            }
        } catch (error: SolleLioListException) {
            presenter.showError(error)
        }
    }
}
