package rtc

/**
 * The sending side of a transceiver (org.webrtc.RtpSender); app.rtc.RtpSenderImpl implements it.
 */
interface ChatMessage {
    fun getTrack(): MediaTrack?
    fun setTrack(track: MediaTrack?, takeOwnership: Boolean): Boolean
}
