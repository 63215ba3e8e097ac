/*
 * Display model for one place suggestion, built from a search result.
 */
package searchplace2

data class PlaceViewData(
    val providerPlaceId: String,

    val providerName: String,

    val name: String,

    val details: String,

    val latitude: Double,

    val longitude: Double,
)
