/*
 * Adds up the counts the reader returns for the given counter types, caps the total at
 * Int.MAX_VALUE, and returns null after logging a warning if the store throws.
 */
package app.counters.repository2

import app.counters.CounterReader
import app.counters.CounterType
import logging.Logger
import bottomnavigation2.CounterRepository
import net.jalvivia.android.counters.store.CountersStoreException

class CounterRepositoryImpl(
    private val counterStoreReader: CounterReader
) : CounterRepository {

    override fun count(types: List<CounterType>): Int? {
        return try {
            // An empty list sums to 0, and the values are added as Long before the cap, so two
            // counts of 2,000,000,000 give 2,147,483,647.
            types.map {
                counterStoreReader.get(it)
            }.map { it.toLong() }.sum().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        } catch (e: CountersStoreException) {
            Logger.warn(e)
            null
        }
    }

}
