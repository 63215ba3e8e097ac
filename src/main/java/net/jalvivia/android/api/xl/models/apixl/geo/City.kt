/*
 * Holds a city's id, name and name_international values, each optional and null by default.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City(
    var id: String? = null,
    var name: String? = null,
    @Json(name = "name_international") var nameInternational: String? = null
)
