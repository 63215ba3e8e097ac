/*
 * Moshi-mapped revision 1 answer message with a decimal timestamp and offer content. Each enum
 * accepts exactly one JSON value.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

data class MessageRevision1Answer(
  @Json(name = "revision")
  val revision: Revision,
  @Json(name = "timestamp")
  val timestamp: BigDecimal,
  @Json(name = "type")
  val type: Type,
  @Json(name = "content")
  val content: MessageRevision1OfferContent
) {
    enum class Revision(
  val value: String
    ) {
        @Json(name = "1")
        _1("1");
    }
  enum class Type(
  val value: String
    ) {
        @Json(name = "answer")
        answer("answer");
    }
}
