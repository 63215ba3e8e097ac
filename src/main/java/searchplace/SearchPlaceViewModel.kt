/*
 * Turns typed text into debounced place searches and forwards place selection, with both running
 * on the injected coroutine context.
 */
package searchplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import place.search.PlaceSearchActions
import searchplace2.SearchPlaceView
import kotlin.coroutines.CoroutineContext

class SearchPlaceViewModel(
        private val interactor: PlaceSearchActions,
        val liveData: LiveData<SearchPlaceView>,
        private val ioContext: CoroutineContext
) : ViewModel() {
    /**
     * Starts at "", so about 300 ms after creation one search for "" runs. Being a StateFlow,
     * setting the same text again emits nothing.
     */
    private val query = MutableStateFlow("")

    init {
        // Search only once the query has stopped changing for the debounce interval
        viewModelScope.launch(ioContext) {
            // For example, typing "a" then "b" within 300 ms leads to only one call,
            // interactor.get("ab").
            query.debounce(interval).collect { interactor.get(it) }
        }
    }

    /**
     * Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun getPlaceCriteria(name: String, providerName: String, providerPlaceId: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            withContext(ioContext) {
                interactor.selectPlace(name, providerName, providerPlaceId, latitude, longitude)
            }
        }
    }

    companion object {
        const val interval = 300L
    }

    fun updateQuery(query: String) {
        this.query.value = query
    }
}
