/*
 * Optional SDK settings sent with a join; useLeaderVideo stays null when unsent.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1UserJoinContentSdkConfig(
  @Json(name = "useLeaderVideo")
  val useLeaderVideo: Boolean? = null,
)
