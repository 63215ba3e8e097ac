/*
 * Holds the required is_enabled flag of a date_spot JSON object.
 */
package net.jalvivia.android.api.xl.models.apixl.available.features

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDateSpot(
    val is_enabled: Boolean
)
