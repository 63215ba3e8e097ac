package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonClass

/**
 * The property name saved_searches is the JSON key as is; Kotlin renaming would break the mapping.
 */
@JsonClass(generateAdapter = true)
data class JsonSavedSearch(val saved_searches: JsonSearch)
