/*
 * Names a venue with its address and optional location, null by default.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JsonVenue(
    val name: String,
    val address: JsonAddress,
    val location: JsonLocation? = null
)
