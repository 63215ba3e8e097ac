/*
 * Reads a counter from the repository and tells the presenter to show it, show an empty state, or
 * report an error. Only CounterListException is caught.
 */
package app.counter

import app.counters.CounterType
import net.jalvivia.android.activities.lists.counter.repository.CounterListException

class CounterListInteractorImpl(
    private val repository: CounterListRepository,
    private val presenter: CounterListPresenter
) : CounterListInteractor {

    override fun updateCounter(counter: CounterType) {
        try {
            // A null result and a zero count both count as empty: filteredCount 0 leads to
            // showEmpty.
            val state = repository.findCounter(counter)?.takeIf { it.filteredCount > 0 }
            if (state != null) presenter.showCounter(state) else presenter.showEmpty()
        } catch (error: CounterListException) {
            presenter.onError(error)
        }
    }

}
