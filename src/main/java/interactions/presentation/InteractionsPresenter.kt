package interactions.presentation

import app.profile.interaction.ProfileInteractionView
import app.profile4.ProfileInteractions

/**
 * Hands each result of the profile interaction request on as an [Interactions] state.
 */
class InteractionsPresenter(private val view: (Interactions) -> Unit) : ProfileInteractionView {

    override fun showResult(result: ProfileInteractions) = view(Interactions.Loaded(result))

    override fun showError(error: Throwable) = view(Interactions.Error(error))
}
