/*
 * Counter view model for CounterType.VISITS, typed as Int, whose mapCount returns the stored count
 * unchanged.
 */
package app.counters.ui

import app.counters.CounterType
import app.counters.CountersStore
import kotlin.coroutines.CoroutineContext

class VisitsCounter(
    ioContext: CoroutineContext,
    countersStore: CountersStore
) : CounterViewModel<Int>(ioContext, countersStore, 0, CounterType.VISITS) {

    override fun mapCount(count: Int) = count
}
