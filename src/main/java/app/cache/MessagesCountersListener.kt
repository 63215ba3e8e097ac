/*
 * Observes Messages events and, ignoring the value itself, asks the CountersRefresher to refresh
 * the MESSAGES counter on each one.
 */
package app.cache

import app.counters.CounterType
import app.counters.CountersRefresher
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import observe.events.Observer

class MessagesCountersListener(private val countersStoreInvalidator: CountersRefresher) :
    Observer<Messages> {
    override fun accept(value: Messages) {
        countersStoreInvalidator.refresh(CounterType.MESSAGES)
    }
}
