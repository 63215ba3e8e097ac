/*
 * Moshi model of a revision-1 session-changed message: a decimal timestamp plus its content, with
 * one-constant enums that pin the revision and type wire strings.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

data class MessageRevision1SessionChanged(
  @Json(name = "revision")
  val revision: Revision,
  @Json(name = "timestamp")
  val timestamp: BigDecimal,
  @Json(name = "type")
  val type: Type,
  @Json(name = "content")
  val content: MessageRevision1SessionChangedContent,
) {

  enum class Revision(val value: String) {
    @Json(name = "1")
    _1(value = "1"),
  }

  enum class Type(val value: String) {
    @Json(name = "session-changed")
    sessionMinusChanged(value = "session-changed"),
  }
}
