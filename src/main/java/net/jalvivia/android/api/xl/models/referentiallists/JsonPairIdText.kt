/*
 * Immutable id and text pair; its generated adapter treats both fields as required.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPairIdText(
  val id: Int,
  val text: String
)
