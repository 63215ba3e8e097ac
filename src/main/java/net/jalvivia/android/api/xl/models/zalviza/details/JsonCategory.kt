/*
 * Reads a single required title string from the JSON object.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCategory(
  val title: String
)
