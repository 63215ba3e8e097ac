package audio.prompt

/**
 * When built by ElneTorParserImpl, status is VALIDATED, IN_MODERATION or IN_PROCESS.
 */
data class ElneTor(
    val audioId: String,
    val type: String,
    val durationInSecond: Int,
    val status: ElneTorStatus
) {
    fun getAudioIdValue() = audioId
    fun getTypeValue() = type
    fun getDurationInSecondValue() = durationInSecond
    fun getStatusValue() = status
}
