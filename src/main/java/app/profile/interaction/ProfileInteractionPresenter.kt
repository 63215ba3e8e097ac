/*
 * Fetches a member's interactions synchronously on the caller's thread and sends either the result
 * or a ProfileInteractionsException to the view. Any other exception propagates.
 */
package app.profile.interaction

import net.jalvivia.android.common.profile.interactions.core.ProfileInteractionsException

class ProfileInteractionPresenter(
    private val presenter: ProfileInteractionView,
    private val repository: ProfileInteractionRepository
) : ProfileInteractionTrigger {

    override fun perform(aboId: String) {
        try {
            presenter.showResult(
                repository.fetchInteraction(aboId)
            )
        } catch (err: ProfileInteractionsException) {
            presenter.showError(err)
        }
    }

}
