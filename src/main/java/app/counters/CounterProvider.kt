/*
 * Declares a fetch step that fills counter values, signalling failure with CountersStoreException.
 */
package app.counters

import net.jalvivia.android.counters.store.CountersStoreException

interface CounterProvider {

    @Throws(CountersStoreException::class)
    fun execute()

}
