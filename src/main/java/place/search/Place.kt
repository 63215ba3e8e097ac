/*
 * Holds one search result: provider id and name, country, coordinates and optional extra location
 * text.
 */
package place.search

data class Place(
    val providerPlaceId: String,
    val providerName: String,
    val name: String,
    val countryCode: String,
    val countryName: String,
    val latitude: Double,
    val longitude: Double,
    val additionalLocationInfo: String?
)
