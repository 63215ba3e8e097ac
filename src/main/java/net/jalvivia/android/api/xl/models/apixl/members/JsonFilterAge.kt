/*
 * Holds an age filter's current and default integer lists; the default list is read from
 * "default_value".
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilterAge(
    val value: List<Int>,
    @Json(name = "default_value") val defaultValue: List<Int>
)
