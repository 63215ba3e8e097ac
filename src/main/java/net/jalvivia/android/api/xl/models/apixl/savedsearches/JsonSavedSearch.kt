package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Read from the saved_searches key.
 */
@JsonClass(generateAdapter = true)
data class JsonSavedSearch(@Json(name = "saved_searches") val savedSearches: JsonSearch)
