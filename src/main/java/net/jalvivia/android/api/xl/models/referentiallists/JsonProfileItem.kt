/*
 * Profile item with optional type, title, question and a list of id/text values, all defaulting to
 * null.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonProfileItem(
  val type: String? = null,
  val values: List<JsonPairIdText>? = null,
  val title: String? = null,
  val question: String? = null
) {

  /**
   * Prints all four fields in declaration order; null fields print as null.
   */
  override fun toString(): String =
      "JsonProfileItem(" +
          "type=$type, " +
          "values=$values, " +
          "title=$title, " +
          "question=$question" +
          ")"

}
