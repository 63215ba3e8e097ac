/*
 * Four required tracking strings; Moshi generates the JSON adapter from the annotation.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBlockTracking(
  val category: String,
  val action_tap: String,
  val action_display: String,
  val label: String
)
