package app.rtc

import org.webrtc.RtpSender
import rtc.ChatMessage
import rtc.MediaTrack

/**
 * Concrete implementation of the [ChatMessage] contract that wraps the
 * native [RtpSender] class. This class acts as an adapter, translating calls
 * from the abstract interface into calls on the underlying WebRTC object.
 */
class RtpSenderImpl(val delegate: RtpSender) : ChatMessage {
    override fun getTrack(): MediaTrack? = delegate.track()?.let { TrackWrapperBase(it) }
    override fun setTrack(track: MediaTrack?, takeOwnership: Boolean): Boolean {
        // A null track clears the sender's track; any other track not derived from
        // TrackWrapperBase fails the cast and throws IllegalStateException.
        val impl = if (track == null) null else track as? TrackWrapperBase ?: throw IllegalStateException("Check failed.")
        return delegate.setTrack(impl?.delegate, takeOwnership)
    }
}
