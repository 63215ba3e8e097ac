/*
 * Observes ReadThread events and asks the CountersRefresher to refresh the MESSAGES counter on
 * each one, whatever the event carries.
 */
package app.cache

import app.counters.CounterType
import app.counters.CountersRefresher
import net.jalvivia.android.api.xl.models.cache.ReadThread
import observe.events.Observer

class ReadThreadCountersListener(private val countersStoreInvalidator: CountersRefresher) :
    Observer<ReadThread> {
    override fun accept(value: ReadThread) {
        countersStoreInvalidator.refresh(CounterType.MESSAGES)
    }
}
