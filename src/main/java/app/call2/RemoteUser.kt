/*
 * Per-session record of one remote participant: identity, subscription flags, bitrate mode, leader
 * link and optional overrides.
 */
package app.call2

import io.hce.rtcengine.BitrateInfo

data class RemoteUser(
  val type: String,
  val sessionId: String,
  var msId: String,
  var userId: String,
  var audioSubscription: Boolean,
  var videoSubscription: Boolean,
  var bitrateMode: BitrateInfo.Mode,
  val leaderSessionId: String?,
  val useLeaderVideo: Boolean?,
  val createdAt: Long
) {
  /**
   * Null means no override was set, which the registry reports as false.
   */
  var audioOverride: Boolean? = null
  var videoOverride: Boolean? = null
  var configured: Boolean = true
}
