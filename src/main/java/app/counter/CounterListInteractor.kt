/*
 * Entry point asking that one counter type be refreshed and displayed.
 */
package app.counter

import app.counters.CounterType

interface CounterListInteractor {
    fun updateCounter(counter: CounterType)
}
