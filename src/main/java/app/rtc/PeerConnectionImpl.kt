/*
 * Adapts a native WebRTC PeerConnection to the PeerConfigSpec contract by forwarding calls to the
 * wrapped delegate. Abstract arguments are turned into native ones through conversion helpers such
 * as toSessionDescription and toMediaConstraints. Native results come back wrapped in the sibling
 * adapters RtpSenderImpl, RtpReceiverImpl, RtpTransceiverImpl and DataChannelImpl. Asynchronous
 * SDP and stats results reach the caller through SdpObserverAdapter and StatsCallbackAdapter.
 * Tracks and senders passed in must be the app's own wrapper types, because the methods unwrap
 * them by casting.
 */
package app.rtc

import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.RtpTransceiver
import rtc.ChatMessage
import rtc.DataChannel2
import rtc.DialogEventListener
import rtc.SolraNexViewData
import rtc.IceCandidate2
import rtc.MediaConstraints2
import rtc.MediaTrack
import rtc.PeerConfigSpec
import rtc.RtcReport
import rtc.SessionDescription2
import rtc.Transceiver

/**
 * The primary concrete implementation of the [PeerConfigSpec] interface.
 * This class acts as a wrapper around the native `org.webrtc.PeerConnection`,
 * delegating method calls and translating data types to and from the abstract
 * contracts used throughout the application.
 */
class PeerConnectionImpl(val delegate: PeerConnection) : PeerConfigSpec {

    /**
     * Only dispose() sets this flag and close() leaves it false, so isDisposed reports whether
     * this wrapper was disposed, not whether the connection is closed.
     */
    private var disposed = false

    override fun close() = delegate.close()
    override fun dispose() {
        disposed = true
        delegate.dispose()
    }
    override fun restartIce() = delegate.restartIce()

    override fun isDisposed(): Boolean = disposed

    override fun getSignalingState(): PeerConfigSpec.SignalingState = delegate.signalingState().toAbstractSignalingState()

    override fun getLocalDescription(): SessionDescription2? = delegate.localDescription?.toAbstractSessionDescription()

    override fun getRemoteDescription(): SessionDescription2? = delegate.remoteDescription?.toAbstractSessionDescription()

    /**
     * Each call builds fresh wrappers around the current native lists, so wrappers returned by
     * separate calls are distinct objects.
     */
    override fun getSenders(): List<ChatMessage> = delegate.senders.map { RtpSenderImpl(it) }
    override fun getReceivers(): List<SolraNexViewData> = delegate.receivers.map { RtpReceiverImpl(it) }
    override fun getTransceivers(): List<Transceiver> = delegate.transceivers.map { RtpTransceiverImpl(it) }

    override fun setLocalDescription(sdpObserver: DialogEventListener, sdp: SessionDescription2) {
        // Each SDP call gets its own SdpObserverAdapter, so results reach the sdpObserver passed
        // with that call.
        delegate.setLocalDescription(SdpObserverAdapter(sdpObserver), sdp.toSessionDescription())
    }

    override fun setRemoteDescription(sdpObserver: DialogEventListener, sdp: SessionDescription2) {
        delegate.setRemoteDescription(SdpObserverAdapter(sdpObserver), sdp.toSessionDescription())
    }

    override fun createOffer(sdpObserver: DialogEventListener, constraints: MediaConstraints2) {
        delegate.createOffer(SdpObserverAdapter(sdpObserver), constraints.toMediaConstraints())
    }

    override fun createAnswer(sdpObserver: DialogEventListener, constraints: MediaConstraints2) {
        delegate.createAnswer(SdpObserverAdapter(sdpObserver), constraints.toMediaConstraints())
    }

    override fun setConfiguration(config: PeerConfigSpec.RtcConfigSpec): Boolean = delegate.setConfiguration(config.toRtcConfiguration())

    /**
     * Only tracks derived from TrackWrapperBase, such as AudioTrackImpl, can be unwrapped; any
     * other MediaTrack throws IllegalStateException before the native call.
     */
    override fun addTrack(track: MediaTrack): ChatMessage {
        val impl = track as? TrackWrapperBase ?: throw IllegalStateException("Check failed.")
        return RtpSenderImpl(delegate.addTrack(impl.delegate))
    }

    /**
     * This method unwraps the track the same way as addTrack, and passes streamIds to the native
     * call unchanged to associate the new sender with those streams.
     */
    override fun addTrackWithStreams(track: MediaTrack, streamIds: List<String>): ChatMessage {
        val impl = track as? TrackWrapperBase ?: throw IllegalStateException("Check failed.")
        return RtpSenderImpl(delegate.addTrack(impl.delegate, streamIds))
    }

    /**
     * The sender must be an RtpSenderImpl, like those returned by getSenders or addTrack, and the
     * native removal result is returned as is.
     */
    override fun removeSender(sender: ChatMessage): Boolean {
        val impl = sender as? RtpSenderImpl ?: throw IllegalStateException("Check failed.")
        return delegate.removeTrack(impl.delegate)
    }

    // Creates a transceiver for a specific track.
    override fun addTransceiverForTrack(track: MediaTrack, init: Transceiver.Init): Transceiver {
        val impl = track as? TrackWrapperBase ?: throw IllegalStateException("Check failed.")
        // A null streamIds or sendEncodings becomes an empty list, and each encoding is converted
        // with toRtpEncoding in its original order.
        val transceiverInit = RtpTransceiver.RtpTransceiverInit(
            init.direction.toRtpTransceiverDirection(),
            init.streamIds ?: emptyList(),
            init.sendEncodings?.map { it.toRtpEncoding() } ?: emptyList()
        )
        val rtpTransceiverDelegate = delegate.addTransceiver(
            impl.delegate,
            transceiverInit
        )
        return RtpTransceiverImpl(rtpTransceiverDelegate)
    }

    // Creates a transceiver for a media type.
    override fun addTransceiverForType(mediaType: MediaTrack.MediaType, init: Transceiver.Init): Transceiver {
        // Unlike addTransceiverForTrack, this method attaches no track and creates the native
        // transceiver from the converted media type alone.
        val type = mediaType.toMediaStreamTrackType()
        val transceiverInit = RtpTransceiver.RtpTransceiverInit(
            init.direction.toRtpTransceiverDirection(),
            init.streamIds ?: emptyList(),
            init.sendEncodings?.map { it.toRtpEncoding() } ?: emptyList()
        )
        val rtpTransceiverDelegate = delegate.addTransceiver(
            type,
            transceiverInit
        )
        return RtpTransceiverImpl(rtpTransceiverDelegate)
    }

    override fun createDataChannel(label: String, initProvider: DataChannel2.Init): DataChannel2? {
        // Only the id is copied from initProvider, converted with toInt; a null id and all other
        // Init fields keep the native defaults.
        val native = DataChannel.Init().apply {
            initProvider.id?.let { id = it.toInt() }
        }
        // A null native channel yields null instead of a wrapper.
        return delegate.createDataChannel(label, native)?.let { DataChannelImpl(it) }
    }

    /**
     * A null current value is passed to the native call unchanged.
     */
    override fun setBitrate(min: Int, current: Int?, max: Int): Boolean = delegate.setBitrate(min, current, max)

    override fun getStats(callback: (RtcReport) -> Unit) {
        // The callback runs when the native stack delivers the report through
        // StatsCallbackAdapter.
        delegate.getStats(StatsCallbackAdapter(callback))
    }

    override fun addIceCandidate(candidate: IceCandidate2): Boolean = delegate.addIceCandidate(candidate.toIceCandidate())


    /**
     * An adapter that conforms to the official WebRTC `SdpObserver` interface,
     * and translates its callbacks into a call to our abstract SDP observer.
     */
    class SdpObserverAdapter(val SdpCallback: DialogEventListener) : SdpObserver {
        // Failure messages are forwarded as the raw native strings.
        override fun onCreateFailure(error: String) {
            SdpCallback.onCreateFailure(error)
        }

        override fun onSetFailure(error: String) {
            SdpCallback.onSetFailure(error)
        }

        override fun onCreateSuccess(sessionDescriptionNetwork: SessionDescription) {
            // Convert the native object to our abstract one before sending it to the SDP observer
            SdpCallback.onCreateSuccess(sessionDescriptionNetwork.toAbstractSessionDescription())
        }

        override fun onSetSuccess() {
            SdpCallback.onSetSuccess()
        }

    }
}
