package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.models.apixl.geo.JsonAlgoliaPlaces

/**
 * City search on Algolia Places; blocking, failures are thrown as AlgoliaException.
 */
interface AlgoliaPlacesService {
    fun searchPlaces(city: String, applicationId: String, apiKey: String): JsonAlgoliaPlaces
}
