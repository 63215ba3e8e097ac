package net.jalvivia.android.search

import app.algolia.getAlgoliaStore
import app.algolia.getApiKey
import app.algolia.getApplicationId
import net.jalvivia.android.api.xl.services.AlgoliaException
import net.jalvivia.android.api.xl.services.AlgoliaPlacesService
import net.jalvivia.android.search.core.AlgoliaSearchException
import net.jalvivia.android.search.presentation.Place
import remoteconfig.RemoteConfigProvider

/**
 * Searches cities with the Algolia keys of the remote config; hits without a city name or a
 * position are left out.
 */
class AlgoliaSearchRepository(
    private val remoteConfig: RemoteConfigProvider,
    private val service: AlgoliaPlacesService
) {

    @Throws(AlgoliaSearchException::class)
    fun search(query: String): List<Place> {
        val store = remoteConfig.getAlgoliaStore()
        val applicationId = store.getApplicationId() ?: throw AlgoliaSearchException(message = "No Algolia application id")
        val apiKey = store.getApiKey() ?: throw AlgoliaSearchException(message = "No Algolia api key")
        val places = try {
            service.searchPlaces(query, applicationId, apiKey)
        } catch (e: AlgoliaException) {
            throw AlgoliaSearchException(cause = e)
        }
        return places.hits.mapNotNull { hit ->
            val city = hit.cityName ?: return@mapNotNull null
            val lat = hit.lat ?: return@mapNotNull null
            val lng = hit.lng ?: return@mapNotNull null
            Place(
                id = hit.id,
                city = city,
                country = hit.country?.default.orEmpty(),
                shortName = city,
                lat = lat,
                lng = lng
            )
        }
    }
}
