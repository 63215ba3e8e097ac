package rtc

/**
 * A stats report: its timestamp in microseconds and every stats entry by id.
 */
data class RtcReport(
    val timestamp: Long,
    val stats: Map<String, RtcStat>
)
