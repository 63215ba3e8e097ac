package rtc

/**
 * One stats entry; members holds its values by name as the native report gives them.
 */
data class RtcStat(
    val timestamp: Long,
    val type: String,
    val id: String,
    val members: Map<String, Any>
)
