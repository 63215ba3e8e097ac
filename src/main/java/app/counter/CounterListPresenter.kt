/*
 * Display callbacks for a counter: a counter with a positive count, an empty state, or an error.
 */
package app.counter

interface CounterListPresenter {
    fun showCounter(state: CounterList)
    fun showEmpty()
    fun onError(error: Throwable)
}
