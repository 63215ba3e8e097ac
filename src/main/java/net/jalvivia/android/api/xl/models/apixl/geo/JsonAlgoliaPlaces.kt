package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

/**
 * An Algolia places search result; hits is required.
 */
@JsonClass(generateAdapter = true)
data class JsonAlgoliaPlaces(
    val hits: List<JsonAlgoliaPlace>
)
