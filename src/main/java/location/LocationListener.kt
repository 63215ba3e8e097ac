/*
 * Receives a chosen location: city, postal code and country as text, with place id, coordinates
 * and geohash allowed to be null.
 */
package location

interface LocationListener {
    fun onLocationSelected(
        placeId: String?,
        city: String,
        postalCode: String,
        country: String,
        latitude: Double?,
        longitude: Double?,
        geohash: String?
    )
}
