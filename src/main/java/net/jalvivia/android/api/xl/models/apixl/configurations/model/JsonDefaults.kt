/*
 * Holds the defaults section: a regional block, an age range, max_density and local_cmk, all
 * nullable.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDefaults(
    @Json(name = "regional") val jsonRegional: JsonRegional?,
    @Json(name = "age") val jsonAge: JsonIntegerRange?,
    val max_density: Int?,
    val local_cmk: String?
)
