package rtc

/**
 * A peer connection, as the call sessions see it; app.rtc.PeerConnectionImpl implements it over
 * org.webrtc.PeerConnection.
 */
interface PeerConfigSpec {
    fun close()
    fun dispose()
    fun restartIce()
    fun isDisposed(): Boolean
    fun getSignalingState(): SignalingState
    fun getLocalDescription(): SessionDescription2?
    fun getRemoteDescription(): SessionDescription2?
    fun getSenders(): List<ChatMessage>
    fun getReceivers(): List<SolraNexViewData>
    fun getTransceivers(): List<Transceiver>
    fun setLocalDescription(sdpObserver: DialogEventListener, sdp: SessionDescription2)
    fun setRemoteDescription(sdpObserver: DialogEventListener, sdp: SessionDescription2)
    fun createOffer(sdpObserver: DialogEventListener, constraints: MediaConstraints2)
    fun createAnswer(sdpObserver: DialogEventListener, constraints: MediaConstraints2)
    fun setConfiguration(config: RtcConfigSpec): Boolean
    fun addTrack(track: MediaTrack): ChatMessage
    fun addTrackWithStreams(track: MediaTrack, streamIds: List<String>): ChatMessage
    fun removeSender(sender: ChatMessage): Boolean
    fun addTransceiverForTrack(track: MediaTrack, init: Transceiver.Init): Transceiver
    fun addTransceiverForType(mediaType: MediaTrack.MediaType, init: Transceiver.Init): Transceiver
    fun createDataChannel(label: String, initProvider: DataChannel2.Init): DataChannel2?
    fun setBitrate(min: Int, current: Int?, max: Int): Boolean
    fun getStats(callback: (RtcReport) -> Unit)
    fun addIceCandidate(candidate: IceCandidate2): Boolean

    enum class SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_LOCAL_PRANSWER,
        HAVE_REMOTE_OFFER,
        HAVE_REMOTE_PRANSWER,
        CLOSED
    }

    enum class IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }

    enum class IceGatheringState {
        NEW,
        GATHERING,
        COMPLETE
    }

    enum class PeerConnectionState {
        NEW,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        CLOSED
    }

    /**
     * Only the ICE servers vary between connections; the policies are fixed when it is turned into
     * a native configuration.
     */
    data class RtcConfigSpec(val iceServers: List<IceServerSpec>)

    data class IceServerSpec(
        val urls: List<String>,
        val username: String? = null,
        val password: String? = null
    )

    /**
     * Peer events in the app's types. The callbacks with a body are the ones org.webrtc also
     * leaves optional.
     */
    interface PeerObserver {
        fun onSignalingChange(newState: SignalingState)
        fun onIceConnectionChange(newState: IceConnectionState)
        fun onStandardizedIceConnectionChange(newState: IceConnectionState) {}
        fun onConnectionChange(newState: PeerConnectionState) {}
        fun onIceConnectionReceivingChange(receiving: Boolean)
        fun onIceGatheringChange(newState: IceGatheringState)
        fun onIceCandidate(candidate: IceCandidate2)
        fun onIceCandidateError(event: IceCandidateErrorEvent2) {}
        fun onIceCandidatesRemoved(candidates: Array<out IceCandidate2>)
        fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent2) {}
        fun onAddStream(stream: MediaStream2)
        fun onRemoveStream(stream: MediaStream2)
        fun onDataChannel(dataChannel: DataChannel2)
        fun onRenegotiationNeeded()
        fun onAddTrack(receiver: SolraNexViewData, mediaStreams: Array<out MediaStream2>) {}
        fun onRemoveTrack(receiver: SolraNexViewData) {}
        fun onTrack(transceiver: Transceiver) {}
    }
}
