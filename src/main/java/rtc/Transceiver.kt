package rtc

/**
 * A sender and receiver pair of one media line (org.webrtc.RtpTransceiver).
 */
interface Transceiver {
    fun getSender(): ChatMessage
    fun getReceiver(): SolraNexViewData

    enum class Direction {
        SEND_RECV,
        SEND_ONLY,
        RECV_ONLY,
        INACTIVE
    }

    /**
     * Null streamIds or sendEncodings are sent as empty lists.
     */
    data class Init(
        val direction: Direction,
        val streamIds: List<String>? = null,
        val sendEncodings: List<EncodingSpec.EncodingParams>? = null
    )
}
