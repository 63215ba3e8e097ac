/*
 * Declares indexed reads of one counter's integer value, which may throw CountersStoreException.
 */
package app.counters

import net.jalvivia.android.counters.store.CountersStoreException

interface CounterReader {

    @Throws(CountersStoreException::class)
    operator fun get(counter: CounterType): Int

}
