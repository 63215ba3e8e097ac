package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

/**
 * Coordinates of an Algolia place; either may be absent.
 */
@JsonClass(generateAdapter = true)
data class GeoLoc(
    val lat: Double?,
    val lng: Double?
)
