/*
 * Adds up the stored counts of the given counter types, logging a store failure and returning 0
 * instead.
 */
package app.counters.ui

import app.counters.CounterType
import app.counters.CountersStore
import logging.Logger
import net.jalvivia.android.counters.store.CountersStoreException

fun CountersStore.sumCounters(vararg counters: CounterType): Int {
    return try {
        counters.map { counter ->
            get(counter)
        }.sum()
    } catch (e: CountersStoreException) {
        Logger.e(e)
        0
    }
}
