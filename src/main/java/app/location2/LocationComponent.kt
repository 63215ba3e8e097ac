/*
 * Wires the place lookup chain by hand. getPlaceId on viewModel calls the interactor, which is
 * given the geoService-backed remote source and reports through the callback into the live data
 * that the view model exposes.
 */
package app.location2

import androidx.lifecycle.MutableLiveData
import api.endpoints.GeoService
import app.location2.interactor.LocationInteractorImpl
import app.location2.result.LocationResult
import app.location2.result.LocationResultCallback
import app.location2.source.GeoRemoteSource
import kotlin.coroutines.CoroutineContext

class LocationComponent(private val geoService: GeoService, coroutineContext: CoroutineContext) {

    val viewModel: LocationViewModel

    init {
        val placeIdResult = MutableLiveData<LocationResult>()

        // postValue may be called from a background coroutine, and if several results are posted
        // before the main thread runs, observers see only the last one.
        val resultCallback = LocationResultCallback(placeIdResult::postValue)

        val locationRemoteSource = GeoRemoteSource(geoService = geoService)
        val interactor = LocationInteractorImpl(
            resultCallback = resultCallback,
            placeIdDetailsSource = locationRemoteSource
        )
        viewModel = LocationViewModel(
            interactor = interactor,
            liveData = placeIdResult,
            coroutineContext = coroutineContext
        )
    }
}
