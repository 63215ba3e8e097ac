/*
 * Exposes one counter of a CounterReader as a CountSource, read afresh on every getValue call.
 */
package member.list.page

import app.counters.CounterReader
import app.counters.CounterType
import logging.Logger
import member.model.CountSource
import net.jalvivia.android.counters.store.CountersStoreException

class InteractionCounter(
    private val counterStoreReader: CounterReader,
    private val counter: CounterType,
) : CountSource{
    override fun getValue(): Int? = try {
            counterStoreReader[counter]
        } catch (e: CountersStoreException) {
            // On store failure, logs and returns 0 rather than null.
            Logger.error(e)
            0
        }
}
