package app.location2.interactor

import app.location2.result.LocationResultCallback
import app.location2.source.GeoRemoteSource

/**
 * [placeDetail] is the place search's provider name; the coordinates are not needed to resolve
 * a provider's place.
 */
class LocationInteractorImpl(
    private val resultCallback: LocationResultCallback,
    private val placeIdDetailsSource: GeoRemoteSource,
) : LocationInteractor {

    override fun loadPlaceId(id: String, latitude: Double, longitude: Double, placeDetail: String?) {
        try {
            resultCallback.onPlaceId(placeIdDetailsSource.getPlaceId(id, placeDetail))
        } catch (e: Exception) {
            resultCallback.onError(e)
        }
    }
}
