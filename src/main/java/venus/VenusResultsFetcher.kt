/*
 * Runs one synchronous repository fetch and hands the outcome to the presenter.
 */
package venus

import net.jalvivia.android.venus.core.VenusException

class VenusResultsFetcher(
        private val repository: VenusRepository,
        private val presenter: ResultsPresenter
) : Fetchable {

    override fun get() {
        try {
            presenter.onSuccess(repository.get())
        } catch (e: VenusException) {
            presenter.onError(e)
        }
    }

}
