/*
 * Wraps a nullable list of Picture records for Moshi to map.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pictures (
    var pictures: List<Picture>? = null
)
