/*
 * Resolves a place id for a coordinate and id by querying the geo service, using the default
 * provider below when none is given, and reports every failure as a LocationException.
 */
package app.location3

import api.endpoints.GeoService
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.geo.Places
import net.jalvivia.android.reg.form.location.core.LocationException
import repository.LocationRepository

class LocationRepositoryImpl(
    private val geoService: GeoService
) : LocationRepository {

    companion object{
        const val DEFAULT_PROVIDER:String = "algolia"
    }

    override fun fetchPlaceId(id: String, latitude: Double, longitude: Double, provider: String?): String {
        return try {
            val response = geoService.getPlacesByProvider(provider ?: DEFAULT_PROVIDER, id, latitude, longitude)
            if (response.isSuccessful) {
                // Everything inside, including both null checks and first() on an empty places
                // list, is rethrown wrapped as a parsing error.
                try {
                    (response.body as Places?)?.let {
                        it.places.first().placeId ?: throw LocationException("place id should not be null")
                    } ?: throw LocationException("Body is null", response.exception)
                } catch (throwable: Throwable) {
                    throw LocationException("Parsing error", throwable)
                }
            } else {
                // A response that is not successful carries its response code in the message.
                throw LocationException("Request not successful (${response.code})", response.exception)
            }
        } catch (xlException: XlException) {
            throw LocationException("Network error", xlException)
        }
    }
}
