/*
 * Session-changed payload: a session id with its msIds as key-value entries.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1SessionChangedContent(
  @Json(name = "sessionId")
  val sessionId: String,
  @Json(name = "msIds")
  val msIds: List<MessageRevision1KeyValue>,
)
