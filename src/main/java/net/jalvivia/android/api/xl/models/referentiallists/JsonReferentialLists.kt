/*
 * Top-level lists: a required "me" section plus other sections keyed by name, empty by default.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonReferentialLists(
  val me: JsonReferentialListsSection,
  val other: Map<String, JsonReferentialListsSection> = emptyMap()
)
