/*
 * Moshi-mapped revision 1 message reporting an audio change, with a decimal timestamp and content.
 * Each nested enum accepts exactly one JSON value.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

data class MessageRevision1AudioChanged(
  @Json(name = "revision")
  val revision: Revision,
  @Json(name = "timestamp")
  val timestamp: BigDecimal,
  @Json(name = "type")
  val type: Type,
  @Json(name = "content")
  val content: MessageRevision1AudioChangedContent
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
        /**
         * The JSON value "audio-changed" maps here; the hyphen appears as Minus in the name.
         */
        @Json(name = "audio-changed")
        audioMinusChanged("audio-changed");
    }
}
