/*
 * Moshi model of a revision-1 joined message, wrapping user-join content with a decimal timestamp.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

data class MessageRevision1UserJoin(
  @Json(name = "revision")
  val revision: Revision,
  @Json(name = "timestamp")
  val timestamp: BigDecimal,
  @Json(name = "type")
  val type: Type,
  @Json(name = "content")
  val content: MessageRevision1UserJoinContent,
) {

  enum class Revision(val value: String) {
    @Json(name = "1")
    _1(value = "1"),
  }

  enum class Type(val value: String) {
    /**
     * Only "joined" matches; Moshi rejects any other type string.
     */
    @Json(name = "joined")
    joined(value = "joined"),
  }
}
