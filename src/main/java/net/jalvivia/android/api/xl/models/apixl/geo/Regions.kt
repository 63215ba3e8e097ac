/*
 * Holds a list of Region values, which defaults to an empty list.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Regions(
    var regions: List<Region> = emptyList()
)
