/*
 * Holds one place: id, coordinates, zipcode and nested city, region and country, each nullable and
 * defaulting to null.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Place(
	var id : String? = null,
	var latitude: Double? = null,
	var longitude: Double? = null,
	var zipcode: String? = null,
	var city: City? = null,
	var region: Region? = null,
	var country: Country? = null
)
