/*
 * Holds a region's id, name, international name (read from name_international) and country, all
 * defaulting to null.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Region(
	var id : String? = null,
	var name: String? = null,
    @Json(name = "name_international")
  var nameInternational: String? = null,
	var country: Country? = null
)
