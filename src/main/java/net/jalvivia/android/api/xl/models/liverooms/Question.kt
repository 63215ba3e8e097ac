/*
 * Pairs a question's text with its list of answer strings; both are required.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
  val value: String,
  val answers: List<String>
)
