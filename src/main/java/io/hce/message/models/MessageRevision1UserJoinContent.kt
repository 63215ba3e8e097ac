/*
 * Payload of a joined message: user, session and call ids, type and sdkVersion strings, msIds
 * entries, and decimal createdAt/updatedAt timestamps.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

data class MessageRevision1UserJoinContent(
  @Json(name = "sessionId")
  val sessionId: String,
  @Json(name = "userId")
  val userId: String,
  @Json(name = "type")
  val type: String,
  @Json(name = "callId")
  val callId: String,
  @Json(name = "sdkVersion")
  val sdkVersion: String,
  @Json(name = "msIds")
  val msIds: List<MessageRevision1KeyValue>,
  @Json(name = "createdAt")
  val createdAt: BigDecimal,
  @Json(name = "updatedAt")
  val updatedAt: BigDecimal,
  @Json(name = "leaderId")
  val leaderId: String? = null,
  @Json(name = "sdkConfig")
  val sdkConfig: MessageRevision1UserJoinContentSdkConfig? = null,
)
