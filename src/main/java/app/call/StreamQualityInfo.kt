/*
 * Per-stream bitrate, packet-loss ratio and direction from QualityStatsTracker.
 */
package app.call

data class StreamQualityInfo(
  val msId: String,
  val bitrate: Int,
  val packetLossRatio: Double,
  val type: Direction,
) {
  enum class Direction {
    INBOUND, OUTBOUND
  }
}
