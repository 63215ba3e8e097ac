package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

/**
 * Property names double as JSON keys, so social_events must keep its snake_case spelling.
 */
@JsonClass(generateAdapter = true)
data class JsonZalviZa(
  val social_events: List<JsonDetailEvent>
)
