package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The events list is read from the social_events key.
 */
@JsonClass(generateAdapter = true)
data class JsonZalviZa(
  @Json(name = "social_events") val zalviZa: List<JsonDetailEvent>
)
