/*
 * Exposes place id lookups to the UI: each getPlaceId call starts a coroutine that runs the
 * interactor, and the result arrives later through liveData.
 */
package app.location2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location2.interactor.LocationInteractor
import app.location2.result.LocationResult
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LocationViewModel(
    private val interactor: LocationInteractor,
    // Results are delivered through this live data, posted by the interactor
    val liveData: LiveData<LocationResult>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun getPlaceId(id: String, latitude: Double, longitude: Double, placeDetail: String?) {
        // The given context is added to viewModelScope, so the work is cancelled when the view
        // model is cleared, but a new call does not cancel earlier ones.
        viewModelScope.launch(coroutineContext) {
            interactor.loadPlaceId(id, latitude, longitude, placeDetail)
        }
    }
}
