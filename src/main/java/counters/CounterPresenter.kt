/*
 * Turns a counter list into a view state and hands it to the view callback. showCounter formats a
 * title and sends Displayed, while showEmpty and onError both send Loading, the latter after
 * logging the error. The title depends on whether the list holds favorites and on its
 * filteredCount.
 */
package counters

import android.content.res.Resources
import counter.R
import app.counter.CounterListPresenter
import app.counter.CounterList
import logging.Logger

class CounterPresenter(
        private val resources: Resources,
        private val view: (CounterViewState) -> Unit
) : CounterListPresenter {
    override fun showCounter(counterList: CounterList) {
        view(CounterViewState.Displayed(formatTitle(counterList)))
    }

    override fun showEmpty() {
        view(CounterViewState.Loading)
    }

    override fun onError(e: Throwable) {
        Logger.e(e)
        view(CounterViewState.Loading)
    }

    /**
     * A count of 1 picks the singular string. 2..99 puts the count into a format string, so 42
     * gives the several-favorites text with 42. Any other value, including 0, negatives and 100 or
     * more, gets the default text with no number.
     */
    private fun formatTitle(counterList: CounterList): String {
        return if (counterList.isFavorites) {
            when (counterList.filteredCount) {
                1 -> resources.getString(R.string.counter_title_one_favorite)
                in 2..99 -> resources.getString(R.string.counter_title_several_favorites).format(counterList.filteredCount)
                else -> resources.getString(R.string.counter_title_default_favorites)
            }
        } else {
            when (counterList.filteredCount) {
                1 -> resources.getString(R.string.counter_title_one_visit)
                in 2..99 -> resources.getString(R.string.counter_title_several_visits).format(counterList.filteredCount)
                else -> resources.getString(R.string.counter_title_default_visits)
            }
        }
    }
}
