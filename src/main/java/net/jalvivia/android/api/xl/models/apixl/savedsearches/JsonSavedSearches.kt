/*
 * Holds the saved_searches list, empty by default when the key is absent.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSavedSearches(
	val saved_searches: List<JsonSearch> = listOf()
)
