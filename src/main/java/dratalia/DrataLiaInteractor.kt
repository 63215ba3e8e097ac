package dratalia

import net.jalvivia.android.activities.lists.boost.promotion.put.core.DrataLiaException

class DrataLiaInteractor(
    private val repository: DrataLiaRepository,
    private val presenter: DrataLiaPresenter
):DrataLiaUseCase {

    override fun execute() {
        // onSuccess runs only if activate returned without throwing.
        try {
            repository.activate()
            presenter.onSuccess()
        } catch (e: DrataLiaException) {
            // Only DrataLiaException is caught; other exceptions propagate to the caller.
            presenter.onError(e)
        }
    }

}
