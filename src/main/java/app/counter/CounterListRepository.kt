/*
 * Looks up a counter's state, returning null when there is none and throwing CounterListException
 * on failure.
 */
package app.counter

import app.counters.CounterType
import net.jalvivia.android.activities.lists.counter.repository.CounterListException

interface CounterListRepository {
    @Throws(CounterListException::class)
    fun findCounter(counter: CounterType): CounterList?
}
