package app.location2.source

import api.endpoints.GeoService
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.reg.form.location.core.LocationException

/**
 * Resolves a place chosen in the place search (provider and provider's place id) to the place id
 * of the geo service.
 */
class GeoRemoteSource(private val geoService: GeoService) {

    fun getPlaceId(providerPlaceId: String, providerName: String?, latitude: Double, longitude: Double): String {
        val response = try {
            geoService.getPlacesByProvider(providerName ?: "algolia", providerPlaceId, latitude, longitude)
        } catch (e: XlException) {
            throw LocationException("Network error", e)
        }
        return response.body?.places?.firstOrNull()?.id
            ?: throw LocationException("no place for $providerName/$providerPlaceId", response.cause)
    }
}
