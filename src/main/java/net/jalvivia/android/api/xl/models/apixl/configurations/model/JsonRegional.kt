/*
 * Wraps one optional JsonDistance read from the JSON key distance.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRegional(
    @Json(name = "distance") val jsonDistance: JsonDistance?
)
