/*
 * Pairs a sender's first and last name, which are read from snake_case JSON keys through @Json
 * names.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSender(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String
)
