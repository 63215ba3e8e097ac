/*
 * Wraps a native RtpTransceiver and exposes its sender and receiver, creating a new wrapper on
 * each getter call.
 */
package app.rtc

import org.webrtc.RtpTransceiver
import rtc.ChatMessage
import rtc.SolraNexViewData
import rtc.Transceiver

/** Implementation of [Transceiver] that wraps a [RtpTransceiver]. */
class RtpTransceiverImpl(val delegate: RtpTransceiver) : Transceiver {
    override fun getSender(): ChatMessage = RtpSenderImpl(delegate.sender)
    override fun getReceiver(): SolraNexViewData = RtpReceiverImpl(delegate.receiver)
}
