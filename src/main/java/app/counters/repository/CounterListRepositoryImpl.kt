/*
 * Reports a filtered counter only when the user has an active contact filter. findCounter fetches
 * the contact filters from the API and turns a network error, a failed status or a parsing failure
 * into CounterListException. It returns null when no filter value is true, and otherwise reads the
 * stored count for the requested counter type.
 */
package app.counters.repository

import api.endpoints.ContactFilterApi
import api.response.Response
import app.counter.CounterListRepository
import app.counter.CounterList
import app.counters.CounterReader
import app.counters.CounterType
import net.jalvivia.android.activities.lists.counter.repository.CounterListException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import net.jalvivia.android.counters.store.CountersStoreException

class CounterListRepositoryImpl(
    private val contactFilterService: ContactFilterApi,
    private val counterStoreReader: CounterReader
) : CounterListRepository {

    override fun findCounter(counter: CounterType): CounterList? {
        val response: Response<JsonContactFilters>
        try {
            response = contactFilterService.getContactFilters()
        } catch (e: XlException) {
            throw CounterListException("Network error", e)
        }
        if (!response.isSuccessful) {
            throw CounterListException("Request not successful (${response.code})", response.cause)
        }
        // The catch-all also rewraps the null-body CounterListException as a parsing error, with
        // it kept as the cause.
        val isEmptyFilter = try {
            val body = response.body
                ?: throw CounterListException("Body is null", response.cause)
            // Only true entries remain, so {age=false, city=true} leaves one entry and the filter
            // counts as active.
            body.contactFilter.filters.filterValues { it }.isEmpty()
        } catch (e: Throwable) {
            throw CounterListException("Parsing error", e)
        }
        if (isEmptyFilter) {
            return null
        }
        // This check runs only after the filter request, so an invalid type with an empty filter
        // still returns null.
        if (counter != CounterType.FAVORITES_FILTERED && counter != CounterType.VISITS_FILTERED) {
            throw CounterListException("Counter type should be visits filtered or favorites filtered only")
        }
        return try {
            CounterList(
                isFavorites = counter == CounterType.FAVORITES_FILTERED,
                filteredCount = counterStoreReader[counter]
            )
        } catch (t: CountersStoreException) {
            throw CounterListException("Cannot read counter $counter", t)
        }
    }

}
