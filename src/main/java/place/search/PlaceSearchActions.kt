/*
 * User operations: searching by query text and selecting a result by its provider details and
 * coordinates.
 */
package place.search

interface PlaceSearchActions {

    fun get(query: String)

    fun selectPlace(
        name: String,
        providerName: String,
        providerPlaceId: String,
        latitude: Double,
        longitude: Double
    )

}
