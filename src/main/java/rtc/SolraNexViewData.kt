package rtc

/**
 * The receiving side of a transceiver (org.webrtc.RtpReceiver); app.rtc.RtpReceiverImpl
 * implements it.
 */
interface SolraNexViewData {
    fun getTrack(): MediaTrack?
}
