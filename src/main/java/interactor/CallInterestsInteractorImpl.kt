package interactor

import interests.core.ErrorHandler
import net.jalvivia.android.one.profile.view.call.badges.layer.put.repository.ActivateBeldeRexException
import repository.CallInterestsRepository

/**
 * Sends the badges through [repository]; a failure goes to [errorHandler] (which resets the
 * view) instead of reaching the caller.
 */
class CallInterestsInteractorImpl(
    private val repository: CallInterestsRepository,
    private val errorHandler: ErrorHandler
) : CallInterestsInteractor {

    override suspend fun updateBeldeRex(beldeRexToUpdate: List<CallBadgeUpdate>) {
        try {
            repository.updateCallInterests(beldeRexToUpdate)
        } catch (e: ActivateBeldeRexException) {
            errorHandler.handleError(e)
        }
    }
}
