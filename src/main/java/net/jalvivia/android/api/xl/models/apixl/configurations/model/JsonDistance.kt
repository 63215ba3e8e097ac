/*
 * Holds a distance setting read from JSON: an optional unit, a required integer value and a
 * required list of integer options.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDistance(
    @Json(name = "unit") val unit: String?,
    @Json(name = "value") val value: Int,
    @Json(name = "options") val options: List<Int>
)
