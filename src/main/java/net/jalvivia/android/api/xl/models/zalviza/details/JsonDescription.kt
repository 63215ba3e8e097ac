/*
 * Holds full and short description text, named full and short in JSON.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JsonDescription(
    @Json(name = "full") val fullText: String,
    @Json(name = "short") val shortText: String
)
