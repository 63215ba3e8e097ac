/*
 * Contract for searching places by text and resolving a provider's place to an integer id; both
 * calls declare SearchPlaceException.
 */
package place.search

import net.jalvivia.android.search.place.core.SearchPlaceException

interface PlaceRepository {

    @Throws(SearchPlaceException::class)
    fun get(query: String): List<Place>

    @Throws(SearchPlaceException::class)
    fun findPlaceId(
        providerName: String,
        providerPlaceId: String,
        latitude: Double,
        longitude: Double
    ): Int

}
