/*
 * Fetches counters from the interactions service and writes each non-null total into the given
 * writer, turning network, status and body failures into CountersStoreException.
 */
package app.counters

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.counters.store.CountersStoreException
import remoteconfig.RemoteConfigProvider

class InteractionsCounterProvider(private val service: InteractionsService, private val countersStoreUpdater: CounterWriter, private val remoteConfig: RemoteConfigProvider) : CounterProvider {

    override fun execute() {
        val response = try {
            service.getCounters2(true)
        } catch (ex: XlException) {
            throw CountersStoreException("Network error", ex)
        }

        // The status code is put into the message so the failure can be told apart from network
        // errors.
        if (!response.isSuccessful) {
            throw CountersStoreException("Request not successful (${response.code})", response.cause)
        }

        try {
            response.body?.also {
                it.toCounterMap()
                        .forEach { entry ->
                            entry.value?.let {
                                countersStoreUpdater.update(entry.key, it)
                            }
                        }
            } ?: throw CountersStoreException("Body is null", response.cause)
        } catch (t: Throwable) {
            // This also catches the Body is null exception and any failure thrown by the writer or
            // its observers, so all of them surface as Parsing error.
            throw CountersStoreException("Parsing error", t)
        }
    }

}
