/*
 * A stand-in for Algolia Places (places-dsn.algolia.net), the outside city search that the place
 * search screen (AlgoliaSearchActivity) calls; that service no longer exists. The backend replacement
 * serves its one route (the place search group at the end of Backend.kt's routes) over the places of
 * backend-data.json: the application id and key of its "algolia_places" section are
 * required (the app gets them as its configuration's Algolia values), and the places whose city name or zip code starts with the query are answered as hits.
 * The app is pointed at it by the setting AlgoliaPlacesServiceProvider.baseUrl.
 */
package backend

import okhttp3.mockwebserver.MockResponse

/** POST /1/places/query: at most hitsPerPage places matching the body's query. */
fun Call.algoliaPlacesQuery(): MockResponse {
    val keys = state.algoliaPlacesKeys
    if (keys == null || request.getHeader("X-Algolia-Application-Id") != keys.str("algolia_application_id") ||
        request.getHeader("X-Algolia-API-Key") != keys.str("algolia_api_key")) {
        throw ApiError(403, "FORBIDDEN", "invalid application id or api key")
    }
    val query = body.str("query").orEmpty().trim().lowercase()
    val hits = state.places.filter { place ->
        place.str("city", "name").orEmpty().lowercase().startsWith(query) || place.str("zipcode").orEmpty().startsWith(query)
    }.take(body.int("hitsPerPage") ?: 20).map { place ->
        val name = place.str("city", "name")
        obj("objectID" to place.str("provider_place_id"),
            "_geoloc" to obj("lat" to place.at("latitude"), "lng" to place.at("longitude")),
            "locale_names" to obj("default" to listOf(name)), "city" to obj("default" to listOf(name)),
            "country" to obj("default" to place.str("country", "name")), "postcode" to listOf(place.str("zipcode")))
    }
    return json(obj("hits" to hits, "nbHits" to hits.size, "query" to body.str("query")))
}
