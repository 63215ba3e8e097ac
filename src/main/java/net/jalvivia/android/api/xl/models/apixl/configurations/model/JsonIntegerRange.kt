/*
 * Holds a required integer min and max read from a JSON object.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonIntegerRange(
    @Json(name = "min") val min: Int,
    @Json(name = "max") val max: Int
)
