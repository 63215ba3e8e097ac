/*
 * Holds the required, non-null list of strings read from the JSON key free_criteria.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSearch(
    @Json(name = "free_criteria") val freeCriteria: List<String>
)
