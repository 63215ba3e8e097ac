/*
 * Looks up places through GeoService and turns its responses into results or SearchPlaceException.
 * Both lookups follow the same steps: call the service, wrap XlException as a network error,
 * reject unsuccessful responses with their code and cause, then read the body. Any Throwable
 * raised while reading the body is rewrapped as "Parsing error", including a SearchPlaceException
 * thrown there.
 */
package search.place.repository

import api.endpoints.GeoService
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.search.place.core.SearchPlaceException
import place.search.Place
import place.search.PlaceRepository

class SearchPlaceRepositoryImpl(
        private val service: GeoService
) : PlaceRepository {
    /**
     * Uses only the first returned place and parses its id as Int. A missing place, a null id or a
     * non-numeric id such as "abc" reaches the not-found throw, which the catch below then wraps
     * as "Parsing error".
     */
    override fun findPlaceId(providerName: String, providerPlaceId: String, latitude: Double, longitude: Double): Int {
        val response = try {
            service.getPlacesByProvider(
                    providerName,
                    providerPlaceId,
                    latitude,
                    longitude
            )
        } catch (xlException: XlException) {
            // The XlException is kept as the cause, and get wraps network failures the same way.
            throw SearchPlaceException("Network error", xlException)
        }

        if (!response.isSuccessful) {
            throw SearchPlaceException("Request not successful (${response.code})", response.cause)
        }

        try {
            val body = response.body ?: throw SearchPlaceException("Body is null", response.cause)

            val place = body.places.firstOrNull()
            place?.id?.toIntOrNull()?.let {
                return it
            }

            throw SearchPlaceException("Cant find place id for $providerPlaceId from $providerName")
        } catch (exp: Throwable) {
            throw SearchPlaceException("Parsing error", exp)
        }
    }

    /**
     * Maps each prediction field by field into Place. An empty predictions list gives an empty
     * result.
     */
    override fun get(query: String): List<Place> {
        val response = try {
            service.getPlacePredictions(query)
        } catch (xlException: XlException) {
            throw SearchPlaceException("Network error", xlException)
        }

        if (!response.isSuccessful) {
            throw SearchPlaceException("Request not successful (${response.code})", response.cause)
        }

        try {
            val body = response.body ?: throw SearchPlaceException("Body is null", response.cause)

            return body.predictions.map {
                Place(
                        it.provider_place_id,
                        it.provider_name,
                        it.name,
                        it.country_code,
                        it.country_name,
                        it.latitude,
                        it.longitude,
                        it.additional_location_info
                )
            }
        } catch (exp: Throwable) {
            throw SearchPlaceException("Parsing error", exp)
        }
    }
}
