package app.location2.interactor

import app.location2.result.LocationResultCallback
import app.location2.source.GeoRemoteSource

/**
 * [placeDetail] is the place search's provider name.
 */
class LocationInteractorImpl(
    private val resultCallback: LocationResultCallback,
    private val placeIdDetailsSource: GeoRemoteSource,
) : LocationInteractor {

    override fun loadPlaceId(id: String, latitude: Double, longitude: Double, placeDetail: String?) {
        try {
            resultCallback.onPlaceId(placeIdDetailsSource.getPlaceId(id, placeDetail, latitude, longitude))
        } catch (e: Exception) {
            resultCallback.onError(e)
        }
    }
}
